/*
 * Command-name node: jjtAccept routes it to the visitor's ExeCmdName overload, which copies its
 * symbol value into the ExecuteCommand.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public class ExeCmdName extends SimpleNode {
	
  public ExeCmdName(int id) {
    super(id);
  }

  public ExeCmdName(ExecuteGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExecuteGrammarVisitor visitor, Object data) {	  
    return visitor.visit(this, data);
  }
}
