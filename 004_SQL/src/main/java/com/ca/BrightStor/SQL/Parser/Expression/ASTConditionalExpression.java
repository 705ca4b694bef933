/*
 * Expression-tree node type whose jjtAccept double-dispatches to the visitor's
 * ASTConditionalExpression overload, passing data through and returning that result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTConditionalExpression extends SimpleNode {
	
  public ASTConditionalExpression(int id) {
    super(id);
  }

  public ASTConditionalExpression(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
