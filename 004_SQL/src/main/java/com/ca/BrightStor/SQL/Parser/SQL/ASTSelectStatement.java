/*
 * Statement node; jjtAccept leads to a visit that walks every child, and each child fills the
 * shared SelectStatement data object.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSelectStatement extends SimpleNode {

    public ASTSelectStatement(int id) {
        super(id);
    }

    public ASTSelectStatement(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
