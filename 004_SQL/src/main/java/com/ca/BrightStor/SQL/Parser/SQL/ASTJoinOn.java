/*
 * Node for a join condition; its visit sets a JoinFilter's expression from the first child's
 * symbol text.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTJoinOn extends SimpleNode {

    public ASTJoinOn(int id) {
        super(id);
    }

    public ASTJoinOn(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
