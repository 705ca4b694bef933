/*
 * Node-type ids for the expression tree, running from JJTEVALUATE at 0 to JJTID at 22. Each id
 * equals the index of that node's name in jjtNodeName, and both lists run in the same order.
 * Adding or reordering a node type must change both together.
 */
package com.ca.BrightStor.SQL.Parser.Expression;

public interface ExpressionGrammarTreeConstants
{
  public int JJTEVALUATE = 0;
  public int JJTEXPRESSION = 1;
  public int JJTCONDITIONALEXPRESSION = 2;
  public int JJTOROPERATOR = 3;
  public int JJTCONDITIONALANDEXPRESSION = 4;
  public int JJTANDOPERATOR = 5;
  public int JJTLOGICALEXPRESSION = 6;
  public int JJTNOTOPERATOR = 7;
  public int JJTRELATIONALEXPRESSION = 8;
  public int JJTRELATIONALOPERATOR = 9;
  public int JJTADDITIVEEXPRESSION = 10;
  public int JJTADDITIVEOPERATOR = 11;
  public int JJTMULTIPLICATIVEEXPRESSION = 12;
  public int JJTMULTIPLICATIVEOPERATOR = 13;
  public int JJTUNARYEXPRESSION = 14;
  public int JJTPRIMARYEXPRESSION = 15;
  public int JJTBOOLEANCONSTANT = 16;
  public int JJTNULL = 17;
  public int JJTLITERAL = 18;
  public int JJTIDENTIFIER = 19;
  public int JJTFUNCTIONCALL = 20;
  public int JJTARGUMENTS = 21;
  public int JJTID = 22;

  /**
   * Interface fields are implicitly public static final, so this one array is shared by every
   * implementer. A name is looked up as jjtNodeName[id], so JJTLITERAL 18 gives Literal.
   */
  public String[] jjtNodeName = {
    "Evaluate",
    "Expression",
    "ConditionalExpression",
    "OrOperator",
    "ConditionalAndExpression",
    "AndOperator",
    "LogicalExpression",
    "NotOperator",
    "RelationalExpression",
    "RelationalOperator",
    "AdditiveExpression",
    "AdditiveOperator",
    "MultiplicativeExpression",
    "MultiplicativeOperator",
    "UnaryExpression",
    "PrimaryExpression",
    "BooleanConstant",
    "Null",
    "Literal",
    "Identifier",
    "FunctionCall",
    "Arguments",
    "ID",
  };
}
