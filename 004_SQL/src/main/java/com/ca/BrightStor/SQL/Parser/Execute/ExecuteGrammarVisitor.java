/*
 * Visitor contract for the execute-statement tree: one visit overload per Exe node type, chosen by
 * each node's jjtAccept, plus a SimpleNode catch-all.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public interface ExecuteGrammarVisitor
{
  public Object visit(SimpleNode node, Object data);
  public Object visit(ExeRoot node, Object data);
  public Object visit(ExeExecStm node, Object data);
  public Object visit(ExeCmdName node, Object data);
  public Object visit(ExeParam node, Object data);
  public Object visit(ExeRawExpression node, Object data);
  public Object visit(ExeID node, Object data);
}
