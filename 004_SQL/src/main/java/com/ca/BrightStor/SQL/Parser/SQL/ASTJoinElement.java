/*
 * Node for one join clause; its visit builds a JoinElement from the children and adds it to the
 * statement.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTJoinElement extends SimpleNode {

    public ASTJoinElement(int id) {
        super(id);
    }

    public ASTJoinElement(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
