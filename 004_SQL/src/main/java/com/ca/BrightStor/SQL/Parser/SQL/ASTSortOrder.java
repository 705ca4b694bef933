/*
 * Node holding sort direction text; its visit maps DESC or DESCENDANT to descending and anything
 * else to ascending.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSortOrder extends SimpleNode {

    public ASTSortOrder(int id) {
        super(id);
    }

    public ASTSortOrder(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
