/*
 * Alias node; its visit collects the alias name from an ID child and stores it on the statement or
 * join.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSourceAliase extends SimpleNode {

    public ASTSourceAliase(int id) {
        super(id);
    }

    public ASTSourceAliase(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
