package com.ca.BrightStor.SQL.Parser.Sort;

/**
 * An object that represents the root node of the parsed statement.
 */
public class SingleRoot extends SimpleNode {
	
	public SingleRoot(int i) {
		super(i);
	}

	public SingleRoot(SortGrammar p, int i) {
		super(p, i);
	}
	
	/**
	 * Double dispatch, so the visitor runs its SingleRoot overload.
	 */
	public Object jjtAccept(SortGrammarVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}
}
