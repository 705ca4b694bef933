/*
 * Sort clause node; its visit builds a SortOrder from the child sort elements and stores it on the
 * statement.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSelectSort extends SimpleNode {

    public ASTSelectSort(int id) {
        super(id);
    }

    public ASTSelectSort(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
