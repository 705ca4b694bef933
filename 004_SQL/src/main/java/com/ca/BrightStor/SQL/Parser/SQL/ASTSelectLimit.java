/*
 * Node whose symbol value is an Integer row limit; its visit copies that limit onto the
 * SelectStatement.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSelectLimit extends SimpleNode {

    public ASTSelectLimit(int id) {
        super(id);
    }

    public ASTSelectLimit(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
