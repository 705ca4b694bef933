package com.ca.BrightStor.SQL.Parser.Sort;

/**
 * An object that represents the order of the sort element.
 */
public class SingleSortOrder extends SimpleNode {
	
	public SingleSortOrder(int i) {
		super(i);
	}

	public SingleSortOrder(SortGrammar p, int i) {
		super(p, i);
	}
	
	/**
	 * Double dispatch, so the visitor runs its SingleSortOrder overload.
	 */
	public Object jjtAccept(SortGrammarVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}
}
