/*
 * Node whose symbol value names the queried source; its visit stores that string as the
 * statement's source.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSelectSource extends SimpleNode {

    public ASTSelectSource(int id) {
        super(id);
    }

    public ASTSelectSource(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
