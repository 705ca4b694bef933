package com.ca.BrightStor.SQL.Parser.Sort;

/**
 * An object that represents a field in a sort element. 
 */
public class SingleID extends SimpleNode {
	
	public SingleID(int i) {
		super(i);
	}

	public SingleID(SortGrammar p, int i) {
		super(p, i);
	}
	
	/**
	 * Double dispatch, so the visitor runs its SingleID overload.
	 */
	public Object jjtAccept(SortGrammarVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}
}
