/*
 * Expression-tree node type whose jjtAccept double-dispatches to the visitor's
 * ASTLogicalExpression overload, passing data through and returning that result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTLogicalExpression extends SimpleNode {
	
  public ASTLogicalExpression(int id) {
    super(id);
  }

  public ASTLogicalExpression(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
