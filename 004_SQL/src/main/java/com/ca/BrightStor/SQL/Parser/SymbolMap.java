package com.ca.BrightStor.SQL.Parser;

import java.util.Hashtable;

public class SymbolMap extends Hashtable
{
	public SymbolMap()
	{
		// 97 is only the starting capacity.
		super(97);
	}

	public ISymbol get(String key)
	{
		return (Symbol) super.get(key); //key is the name
	}

	/**
	 * Adds a named symbol unless its name is already mapped.
	 * Returns the mapped symbol for known names, otherwise the given one.
	 */
	public ISymbol put(ISymbol s)
	{
		String symbolName = s.getName();
		// Symbols without a name, such as literals, are never stored and come back unchanged.
		if (symbolName != null)
		{
			// The first symbol stored under a name wins, and callers get that one back.
			if (this.containsKey(symbolName))
				return (ISymbol) super.get(symbolName);
			else
				super.put(symbolName, s);
		}
		return s;
	}

}
