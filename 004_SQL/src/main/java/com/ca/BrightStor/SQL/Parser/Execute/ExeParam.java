/*
 * Parameter node: its visit reads child 0 as an ExeID and child 1 as an ExeRawExpression to build
 * one named parameter.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public class ExeParam extends SimpleNode {
	
  public ExeParam(int id) {
    super(id);
  }

  public ExeParam(ExecuteGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExecuteGrammarVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
