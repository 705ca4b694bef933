package com.ca.BrightStor.SQL.Parser.Sort;

import com.ca.BrightStor.SQL.Parser.ParsedNode;

/**
 * Base of the SortGrammar nodes. Kept in the source tree (not generated) because it extends
 * ParsedNode, which carries the node's symbol, and adds getID() and getChildren().
 */
public class SimpleNode extends ParsedNode implements Node
{
  protected Node parent;
  protected Node[] children;
  protected int id;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(SortGrammar p, int i) {
    super(p);
    id = i;
  }

  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) { parent = n; }
  public Node jjtGetParent() { return parent; }

  public void jjtAddChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    return children[i];
  }

  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  /** The children, an empty array for a leaf. */
  public Node[] getChildren() {
    return (children == null) ? new Node[0] : children;
  }

  public int getId() {
    return id;
  }

  /** The node's id, one of the SortGrammarTreeConstants. */
  public int getID() {
    return id;
  }

  /** Accept the visitor. **/
  public Object jjtAccept(SortGrammarVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

  /** Accept the visitor on each child; returns data. **/
  public Object childrenAccept(SortGrammarVisitor visitor, Object data) {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        children[i].jjtAccept(visitor, data);
      }
    }
    return data;
  }

  public String toString() {
    return SortGrammarTreeConstants.jjtNodeName[id];
  }
}
