/*
 * Expression-tree node type: jjtAccept calls the visitor's ASTEvaluate overload with the caller's
 * data and returns its result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTEvaluate extends SimpleNode {
	
  public ASTEvaluate(int id) {
    super(id);
  }

  public ASTEvaluate(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
