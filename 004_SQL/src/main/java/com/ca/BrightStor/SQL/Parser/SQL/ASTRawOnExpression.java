/*
 * Join condition text node; jjtAccept routes to visit(ASTRawOnExpression), which in
 * SqlGrammarVisitorImpl does nothing and returns null.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTRawOnExpression extends SimpleNode {

    public ASTRawOnExpression(int id) {
        super(id);
    }

    public ASTRawOnExpression(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
