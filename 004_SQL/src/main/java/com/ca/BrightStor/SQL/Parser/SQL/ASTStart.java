/*
 * Root node of the parsed tree; jjtAccept routes it to visit(ASTStart), which returns its
 * children's accept result.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTStart extends SimpleNode {

    public ASTStart(int id) {
        super(id);
    }

    public ASTStart(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
