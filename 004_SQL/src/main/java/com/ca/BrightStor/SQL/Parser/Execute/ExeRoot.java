/*
 * Top node of the execute-statement tree: jjtAccept routes it to the ExeRoot overload, which
 * visits each child with the same data.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public class ExeRoot extends SimpleNode {
	
  public ExeRoot(int id) {
    super(id);
  }

  public ExeRoot(ExecuteGrammar  p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExecuteGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
