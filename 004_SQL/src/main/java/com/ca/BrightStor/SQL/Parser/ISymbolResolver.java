package com.ca.BrightStor.SQL.Parser;

/**
Defines the interface used to resolve Symbol values when an expression is evaluated.  The
use of this interface is optional.  It should only be used if the expression being evaluated
contains dynamic symbol data.
@see Symbol
@see SymbolMap
*/

public interface ISymbolResolver{
	/**
	<b>resolve</b> is called to resolve a symbol in the expression.
	@param symbol ... object used to return symbol data
	@return true if the symbol could be resolved
	*/
	public boolean resolve(ISymbol symbol);
}
