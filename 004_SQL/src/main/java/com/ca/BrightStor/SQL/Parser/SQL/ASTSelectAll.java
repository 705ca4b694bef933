/*
 * Node marking a select of all fields; its visit sets the statement's all-field flag without
 * visiting children.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTSelectAll extends SimpleNode {

    public ASTSelectAll(int id) {
        super(id);
    }

    public ASTSelectAll(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
