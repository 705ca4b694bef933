/*
 * Expression text node; jjtAccept routes to visit(ASTRawExpression), which in
 * SqlGrammarVisitorImpl does nothing and returns null.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTRawExpression extends SimpleNode {

    public ASTRawExpression(int id) {
        super(id);
    }

    public ASTRawExpression(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
