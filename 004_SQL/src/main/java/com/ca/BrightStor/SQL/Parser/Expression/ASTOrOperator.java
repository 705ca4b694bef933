/*
 * Expression-tree node type: jjtAccept calls the visitor's ASTOrOperator overload with the
 * caller's data and returns its result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTOrOperator extends SimpleNode {
	
  public ASTOrOperator(int id) {
    super(id);
  }

  public ASTOrOperator(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
