/*
 * Expression-tree node type whose jjtAccept double-dispatches to the visitor's
 * ASTRelationalExpression overload, passing data through and returning that result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTRelationalExpression extends SimpleNode {
	
  public ASTRelationalExpression(int id) {
    super(id);
  }

  public ASTRelationalExpression(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
