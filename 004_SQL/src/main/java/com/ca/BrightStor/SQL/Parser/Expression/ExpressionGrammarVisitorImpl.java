/*
 * Visits the nodes of a parsed expression tree. The generic SimpleNode overload uses reflection to
 * pick the public overload declared for the node's exact runtime class. Nearly every typed
 * overload only recurses into the node's children with the same data object and then returns that
 * object unchanged, so the walk passes one context through the whole tree. ASTEvaluate differs
 * because it returns what childrenAccept gives back. ASTLiteral also passes its symbol to
 * LA1Grammar.unescapeBackSlash after its children are visited.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

import com.ca.BrightStor.SQL.Parser.LA1Grammar;

import java.lang.reflect.Method;

public class ExpressionGrammarVisitorImpl implements ExpressionGrammarVisitor {

    // Dispatches to the overload matching the node's runtime class
    public Object visit(SimpleNode node, Object data) {
        try {
            // getMethod needs a public overload whose parameter is exactly the node's runtime
            // class. If lookup fails, or the invoked overload throws (reflection wraps that in
            // InvocationTargetException), the exception is dropped and null is returned.
            Method _visit = getClass().getMethod("visit", new Class[] { node.getClass(),
                Object.class
            });
            return _visit.invoke(this, new Object[] { node, data });
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * This returns the result of childrenAccept, not the data passed in. A caller starting at this
     * node therefore gets whatever the child traversal yields.
     */
    public Object visit(ASTEvaluate node, Object data) {
        return node.childrenAccept(this, data);
    }

    /**
     * This is the pass-through pattern shared by the overloads below: children see the same data,
     * and the data is handed back unchanged.
     */
    public Object visit(ASTExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTConditionalExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTOrOperator node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTConditionalAndExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTAndOperator node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTLogicalExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTNotOperator node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTRelationalExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTRelationalOperator node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTAdditiveExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTAdditiveOperator node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTMultiplicativeExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTMultiplicativeOperator node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTUnaryExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTPrimaryExpression node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTBooleanConstant node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTNull node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTLiteral node, Object data) {
        node.childrenAccept(this, data);
        LA1Grammar.unescapeBackSlash(node.getSymbol());
        return data;
    }

    public Object visit(ASTIdentifier node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTFunctionCall node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTArguments node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }

    public Object visit(ASTID node, Object data) {
        node.childrenAccept(this, data);
        return data;
    }
}
