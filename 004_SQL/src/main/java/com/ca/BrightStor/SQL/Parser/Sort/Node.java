package com.ca.BrightStor.SQL.Parser.Sort;

/**
 * The JJTree node interface of the SortGrammar: every node of its parse tree implements it.
 * Kept in the source tree (not generated) because SimpleNode extends ParsedNode.
 */
public interface Node
{
  /** Called after the node has been made current. */
  public void jjtOpen();

  /** Called after all the child nodes have been added. */
  public void jjtClose();

  public void jjtSetParent(Node n);
  public Node jjtGetParent();

  /** Adds the node to the list of children, at index i. */
  public void jjtAddChild(Node n, int i);

  /** Returns child i, numbered from 0 left to right. */
  public Node jjtGetChild(int i);

  public int jjtGetNumChildren();

  public int getId();

  /** Double dispatch to the visitor overload of the node's own class. */
  public Object jjtAccept(SortGrammarVisitor visitor, Object data);
}
