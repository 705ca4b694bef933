/*
 * Visitor contract for the expression tree. Each AST node class's jjtAccept calls visit(this,
 * data), and because this has the node's own static type, Java picks the matching overload below,
 * giving one handler per node type. The data argument and the return value are untyped Objects, so
 * each implementer decides what is passed through and what is produced.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public interface ExpressionGrammarVisitor
{
  /**
   * Catch-all for a node whose static type is only SimpleNode.
   */
  public Object visit(SimpleNode node, Object data);
  public Object visit(ASTEvaluate node, Object data);
  public Object visit(ASTExpression node, Object data);
  public Object visit(ASTConditionalExpression node, Object data);
  public Object visit(ASTOrOperator node, Object data);
  public Object visit(ASTConditionalAndExpression node, Object data);
  public Object visit(ASTAndOperator node, Object data);
  public Object visit(ASTLogicalExpression node, Object data);
  public Object visit(ASTNotOperator node, Object data);
  public Object visit(ASTRelationalExpression node, Object data);
  public Object visit(ASTRelationalOperator node, Object data);
  public Object visit(ASTAdditiveExpression node, Object data);
  public Object visit(ASTAdditiveOperator node, Object data);
  public Object visit(ASTMultiplicativeExpression node, Object data);
  public Object visit(ASTMultiplicativeOperator node, Object data);
  public Object visit(ASTUnaryExpression node, Object data);
  public Object visit(ASTPrimaryExpression node, Object data);
  public Object visit(ASTBooleanConstant node, Object data);
  public Object visit(ASTNull node, Object data);
  public Object visit(ASTLiteral node, Object data);
  public Object visit(ASTIdentifier node, Object data);
  public Object visit(ASTFunctionCall node, Object data);
  public Object visit(ASTArguments node, Object data);
  public Object visit(ASTID node, Object data);
}
