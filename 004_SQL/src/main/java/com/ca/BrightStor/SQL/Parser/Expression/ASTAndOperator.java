/*
 * Expression-tree node type: jjtAccept calls the visitor's ASTAndOperator overload with the
 * caller's data and returns its result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTAndOperator extends SimpleNode {
	
  public ASTAndOperator(int id) {
    super(id);
  }

  public ASTAndOperator(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
