/*
 * Node grouping selected field names; its visit passes the statement to each child, where ASTID
 * adds fields.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSelectList extends SimpleNode {

    public ASTSelectList(int id) {
        super(id);
    }

    public ASTSelectList(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
