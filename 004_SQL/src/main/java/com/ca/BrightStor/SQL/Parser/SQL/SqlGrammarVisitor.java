/*
 * Declares one visit overload per SQL tree node class, plus a SimpleNode fallback. Each node's
 * jjtAccept calls the overload for its own class, so a new node type needs a method here and in
 * every implementation. Each overload receives the caller's data object and returns an Object
 * result.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public interface SqlGrammarVisitor {

    /**
     * Catch-all for nodes typed only as SimpleNode; SqlGrammarVisitorImpl uses it to dispatch
     * reflectively to the typed overloads.
     */
    public Object visit(SimpleNode node, Object data);

    public Object visit(ASTStart node, Object data);

    public Object visit(ASTSelectStatement node, Object data);

    public Object visit(ASTSelectLimit node, Object data);

    public Object visit(ASTSelectList node, Object data);

    public Object visit(ASTSelectAll node, Object data);

    public Object visit(ASTSelectSource node, Object data);

    public Object visit(ASTSourceAliase node, Object data);

    public Object visit(ASTJoinElement node, Object data);

    public Object visit(ASTJoin node, Object data);

    public Object visit(ASTJoinSource node, Object data);

    public Object visit(ASTJoinOn node, Object data);

    public Object visit(ASTSelectFilter node, Object data);

    public Object visit(ASTSelectSort node, Object data);

    public Object visit(ASTSortElement node, Object data);

    public Object visit(ASTSortOrder node, Object data);

    public Object visit(ASTRawOnExpression node, Object data);

    public Object visit(ASTRawExpression node, Object data);

    public Object visit(ASTID node, Object data);
}
