/*
 * Expression-tree node type: jjtAccept calls the visitor's ASTID overload with the caller's data
 * and returns its result.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public class ASTID extends SimpleNode {
	
  public ASTID(int id) {
    super(id);
  }

  public ASTID(ExpressionGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExpressionGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
