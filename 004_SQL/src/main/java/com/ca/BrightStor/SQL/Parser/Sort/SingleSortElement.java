package com.ca.BrightStor.SQL.Parser.Sort;

/**
 * An object that represents a sort element in a sort expression.
 */
public class SingleSortElement extends SimpleNode {
	
	public SingleSortElement(int i) {
		super(i);
	}

	public SingleSortElement(SortGrammar p, int i) {
		super(p, i);
	}
	
	/**
	 * Double dispatch, so the visitor runs its SingleSortElement overload.
	 */
	public Object jjtAccept(SortGrammarVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}
}
