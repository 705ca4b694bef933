/*
 * Identifier node whose jjtAccept calls visit(ASTID), which files the symbol name according to the
 * parent node's kind.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public class ASTID extends SimpleNode {

    public ASTID(int id) {
        super(id);
    }

    public ASTID(SqlGrammar p, int id) {
        super(p, id);
    }

    public Object jjtAccept(SqlGrammarVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
