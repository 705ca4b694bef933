/*
 * Expression-tree node type whose jjtAccept double-dispatches to the visitor's
 * ASTMultiplicativeExpression overload, passing data through and returning that overload's result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTMultiplicativeExpression extends SimpleNode {
	
  public ASTMultiplicativeExpression(int id) {
    super(id);
  }

  public ASTMultiplicativeExpression(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
