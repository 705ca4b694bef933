/*
 * Expression-tree node type whose jjtAccept double-dispatches to the visitor's
 * ASTMultiplicativeOperator overload, passing data through and returning that result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTMultiplicativeOperator extends SimpleNode {
	
  public ASTMultiplicativeOperator(int id) {
    super(id);
  }

  public ASTMultiplicativeOperator(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
