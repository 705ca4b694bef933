/*
 * Parameter-name node: the ExeParam visit reads its symbol name directly, so its own visit
 * overload just returns null.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public class ExeID extends SimpleNode {
	
  public ExeID(int id) {
    super(id);
  }

  public ExeID(ExecuteGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExecuteGrammarVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
