/*
 * Expression-tree node type whose jjtAccept double-dispatches to the visitor's
 * ASTConditionalAndExpression overload, passing data through and returning that overload's result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTConditionalAndExpression extends SimpleNode {
	
  public ASTConditionalAndExpression(int id) {
    super(id);
  }

  public ASTConditionalAndExpression(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
