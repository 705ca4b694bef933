/*
 * Node-type ids for the execute tree, each equal to the index of its name in jjtNodeName, so
 * JJTPARAM 3 gives Param.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

public interface ExecuteGrammarTreeConstants
{
  public int JJTROOT = 0;
  public int JJTEXECSTM = 1;
  public int JJTCMDNAME = 2;
  public int JJTPARAM = 3;
  public int JJTRAWEXPRESSION = 4;
  public int JJTID = 5;

  public String[] jjtNodeName = {
    "Root",
    "ExecStm",
    "CmdName",
    "Param",
    "RawExpression",
    "ID",
  };
}
