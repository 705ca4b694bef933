/*
 * Turns a parsed SQL select tree into a SelectStatement. The caller passes the statement as data,
 * and the overloads either fill it directly or build a child object (JoinElement, SortOrder,
 * SortElement, SourceAliase, Filter, JoinFilter). That object is passed down as the children's
 * data and then attached to its owner. Because the type of data changes with depth, each overload
 * casts data to whatever its parent handed down, and ASTID and ASTSourceAliase switch on the
 * parent's node kind to pick the cast. Several overloads swallow EvaluationException from reading
 * a symbol value, which leaves that property unset.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

import com.ca.BrightStor.SQL.Parser.EvaluationException;
import com.ca.BrightStor.SQL.Parser.Filter;
import com.ca.BrightStor.SQL.Parser.JoinElement;
import com.ca.BrightStor.SQL.Parser.JoinFilter;
import com.ca.BrightStor.SQL.Parser.LA1Grammar;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.BrightStor.SQL.Parser.SortElement;
import com.ca.BrightStor.SQL.Parser.SortOrder;
import com.ca.BrightStor.SQL.Parser.SourceAliase;

import java.lang.reflect.Method;

public class SqlGrammarVisitorImpl implements SqlGrammarVisitor {

    // Dispatches to the overload matching the node's runtime class
    public Object visit(SimpleNode node, Object data) {
        try {
            // getMethod needs a public overload taking the exact runtime class. Any failure in
            // lookup or in the invoked overload is dropped, and null is returned.
            Method _visit = getClass().getMethod("visit", new Class[] { node.getClass(),
                Object.class });
            return _visit.invoke(this, new Object[] { node, data });
        } catch (Exception e) {
        }
        return null;
    }

    public Object visit(ASTStart node, Object data) {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSelectStatement node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTSelectLimit node, Object data) {
        SelectStatement stm = (SelectStatement) data;
        try {
            int limit = -1;
            // The symbol value must be an Integer. If getValue throws EvaluationException,
            // setLimit is never reached, so the statement keeps its earlier limit and the -1 is
            // never applied.
            limit = ((Integer) node.getSymbol().getValue()).intValue();
            stm.setLimit(limit);
        } catch (EvaluationException e) {
        }
        return data;
    }

    public Object visit(ASTSelectList node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTSelectAll node, Object data) {
        SelectStatement stm = (SelectStatement) data;
        stm.setAllField(true);
        return data;
    }

    public Object visit(ASTSelectSource node, Object data) {
        SelectStatement stm = (SelectStatement) data;
        try {
            stm.setSource((String) node.getSymbol().getValue());
        } catch (EvaluationException e) {
        }
        return null;
    }

    public Object visit(ASTSourceAliase node, Object data) {
        SimpleNode parentNode = (SimpleNode) node.jjtGetParent();
        SourceAliase aliase = new SourceAliase();
        // A fresh SourceAliase is the children's data, so an ASTID child fills its name (the
        // JJTSOURCEALIASE case there), and the name is then copied to the statement or the join.
        // Under any other parent kind the children are not visited and nothing is stored.
        switch (parentNode.getID()) {
        case SqlGrammarTreeConstants.JJTSELECTSTATEMENT: {
            SelectStatement stm = (SelectStatement) data;
            node.childrenAccept(this, aliase);
            stm.setSourceAliase(aliase.getName());
            break;
        }
        case SqlGrammarTreeConstants.JJTJOINELEMENT: {
            JoinElement join = (JoinElement) data;
            node.childrenAccept(this, aliase);
            join.setSourceAliase(aliase.getName());
            break;
        }
        }
        return data;
    }

    public Object visit(ASTJoinElement node, Object data) {
        SelectStatement stm = (SelectStatement) data;
        // The new JoinElement becomes the children's data, so child overloads that cast data to
        // JoinElement fill in the join type, source, condition and alias before the element is
        // appended to the statement.
        JoinElement join = new JoinElement();
        node.childrenAccept(this, join);
        stm.addJoinElement(join);
        return data;
    }

    public Object visit(ASTJoin node, Object data) {
        JoinElement join = (JoinElement) data;
        // The match ignores surrounding whitespace and case: " LEFT JOIN " becomes "left join" and
        // gives LEFT_JOIN. Any other text, such as "inner join" or "left  join" with two inner
        // spaces, falls through to DEFAULT_JOIN.
        String join_str = ((String) node.getSymbol().getValue()).trim().toLowerCase();
        if (join_str.equals("left join")) {
            join.setType(JoinElement.LEFT_JOIN);
        } else if (join_str.equals("right join")) {
            join.setType(JoinElement.RIGHT_JOIN);
        } else if (join_str.equals("cross join")) {
            join.setType(JoinElement.CROSS_JOIN);
        } else {
            join.setType(JoinElement.DEFAULT_JOIN);
        }
        return data;
    }

    public Object visit(ASTJoinSource node, Object data) {
        JoinElement join = (JoinElement) data;
        join.setSource((String) node.getSymbol().getValue());
        return data;
    }

    public Object visit(ASTJoinOn node, Object data) {
        JoinElement join = (JoinElement) data;
        JoinFilter filter = new JoinFilter();
        // Children run first with the JoinFilter as data. The expression is then taken from the
        // first child's symbol text as is, without the backslash unescaping the select filter
        // applies, so at least one child is required.
        node.childrenAccept(this, filter);
        System.out.println("filter="
            + ((SimpleNode) node.jjtGetChild(0)).getSymbol().getValue().toString());
        filter.setExpression(((SimpleNode) node.jjtGetChild(0)).getSymbol().getValue().toString());
        join.setFilter(filter);
        return data;
    }

    public Object visit(ASTSelectFilter node, Object data) {
        Filter filter = new Filter();
        node.childrenAccept(this, filter);
        ((SelectStatement) data).setFilter(filter);
        filter.setExpression(LA1Grammar.unescapeBackSlash(((SimpleNode) node.jjtGetChild(0))
            .getSymbol().getValue().toString()));
        return data;
    }

    public Object visit(ASTSelectSort node, Object data) {
        SelectStatement stm = (SelectStatement) data;
        SortOrder sort = new SortOrder();
        // Each sort element child is added in child order, so the first listed key is the first
        // one added to the SortOrder.
        node.childrenAccept(this, sort);
        stm.setSortOrder(sort);
        return data;
    }

    public Object visit(ASTSortElement node, Object data) {
        SortOrder sort = (SortOrder) data;
        SortElement se = new SortElement();
        node.childrenAccept(this, se);
        sort.addSortElement(se);
        return data;
    }

    public Object visit(ASTSortOrder node, Object data) {
        SortElement se = (SortElement) data;
        try {
            // The comparison ignores case: "desc" or "Descendant" give DESC, while "asc" or any
            // other text leaves ASC. If getValue throws EvaluationException, setOrder is not
            // called.
            String strOrder = ((String) node.getSymbol().getValue()).toUpperCase();
            int order = SortOrder.ASC;
            if (strOrder.equals("DESC") || strOrder.equals("DESCENDANT"))
                order = SortOrder.DESC;
            se.setOrder(order);
        } catch (EvaluationException e) {
        }
        return data;
    }

    /**
     * Does nothing and returns null; the filter overloads read the first child's symbol text
     * directly instead of visiting it for a value.
     */
    public Object visit(ASTRawOnExpression node, Object data) {
        return null;
    }

    public Object visit(ASTRawExpression node, Object data) {
        return null;
    }

    public Object visit(ASTID node, Object data) {
        SimpleNode parentNode = (SimpleNode) node.jjtGetParent();
        String symbolName = node.getSymbol().getName();
        // Where the name goes depends on the parent kind. Under SelectList it is appended as a
        // field, under SortElement it names the key, and under SourceAliase it fills the alias.
        // Under any other parent nothing is stored here.
        switch (parentNode.getID()) {
        case SqlGrammarTreeConstants.JJTSELECTLIST: {
            SelectStatement stm = (SelectStatement) data;
            stm.addField(symbolName);
            break;
        }
        case SqlGrammarTreeConstants.JJTSORTELEMENT: {
            SortElement se = (SortElement) data;
            se.setName(symbolName);
            break;
        }
        case SqlGrammarTreeConstants.JJTSOURCEALIASE: {
            SourceAliase aliase = (SourceAliase) data;
            aliase.setName(symbolName);
            break;
        }
        }
        // This runs for every ID node whatever its parent, registering the node's symbol in the
        // parser's symbol map.
        node.getParser().getSymbolMap().put(node.getSymbol());
        return data;
    }
}
