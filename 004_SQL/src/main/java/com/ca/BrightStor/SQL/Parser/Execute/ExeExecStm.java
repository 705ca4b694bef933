/*
 * Statement node: jjtAccept routes it to the visitor's ExeExecStm overload, which visits every
 * child with the same data.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public class ExeExecStm extends SimpleNode {
	
  public ExeExecStm(int id) {
    super(id);
  }

  public ExeExecStm(ExecuteGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExecuteGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
