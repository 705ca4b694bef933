/*
 * Holds a parameter's expression text: the enclosing ExeParam visit reads its symbol value, and
 * its own visit overload returns null.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public class ExeRawExpression extends SimpleNode {
  public ExeRawExpression(int id) {
    super(id);
  }

  public ExeRawExpression(ExecuteGrammar p, int id) {
    super(p, id);
  }

  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(ExecuteGrammarVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
