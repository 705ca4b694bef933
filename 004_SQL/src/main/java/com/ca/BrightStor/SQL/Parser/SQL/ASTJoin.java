/*
 * Join keyword node whose symbol text picks the join type; jjtAccept routes it to visit(ASTJoin).
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTJoin extends SimpleNode {

    public ASTJoin(int id) {
        super(id);
    }

    public ASTJoin(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
