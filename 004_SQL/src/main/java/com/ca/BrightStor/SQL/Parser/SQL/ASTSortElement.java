/*
 * One sort key node; its visit makes a SortElement, fills name and order from children, then adds
 * it.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSortElement extends SimpleNode {

    public ASTSortElement(int id) {
        super(id);
    }

    public ASTSortElement(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
