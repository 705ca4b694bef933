/*
 * Expression-tree node type whose jjtAccept double-dispatches to the visitor's
 * ASTPrimaryExpression overload, passing data through and returning that result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTPrimaryExpression extends SimpleNode {
	
  public ASTPrimaryExpression(int id) {
    super(id);
  }

  public ASTPrimaryExpression(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
