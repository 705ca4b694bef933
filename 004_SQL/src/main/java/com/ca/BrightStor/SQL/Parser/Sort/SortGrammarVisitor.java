package com.ca.BrightStor.SQL.Parser.Sort;

/**
 * An interface for objects that need to perform operations on a sort parse tree.
 */
public interface SortGrammarVisitor {
  /**
   * Fallback for a plain SimpleNode; each node's jjtAccept picks its own overload.
   */
  public Object visit(SimpleNode node, Object data);
  public Object visit(SingleRoot node, Object data);
  public Object visit(SingleSortElement node, Object data);
  public Object visit(SingleSortOrder node, Object data);
  public Object visit(SingleID node, Object data);
}
