/*
 * Filter clause node; its visit builds a Filter whose expression is the first child's unescaped
 * symbol text.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSelectFilter extends SimpleNode {

    public ASTSelectFilter(int id) {
        super(id);
    }

    public ASTSelectFilter(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
