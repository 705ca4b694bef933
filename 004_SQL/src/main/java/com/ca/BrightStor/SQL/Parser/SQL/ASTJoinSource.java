/*
 * Node whose symbol value names the joined source; jjtAccept routes it to visit(ASTJoinSource) by
 * double dispatch.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTJoinSource extends SimpleNode {

    public ASTJoinSource(int id) {
        super(id);
    }

    public ASTJoinSource(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
