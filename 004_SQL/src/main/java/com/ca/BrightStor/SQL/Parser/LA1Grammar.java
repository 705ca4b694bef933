package com.ca.BrightStor.SQL.Parser;

public class LA1Grammar
{
	/**
	 * ParsedNode.setSymbol puts symbols through this map, so symbols with the same name share one
	 * instance.
	 */
	private SymbolMap _sm;

	public LA1Grammar()
	{
		_sm = new SymbolMap();
	}

	public SymbolMap getSymbolMap()
	{
		return _sm;
	}

	//helper
	public static String escapeBackSlash(String input)
	{
		//correct all \ or \\ issues
		StringBuffer buf = new StringBuffer(input);
		int index = 0;
		int len;
		char next;

		// Doubles each backslash that is not followed by a double quote, and leaves a final
		// backslash single. For example a\b becomes a\\b, while \" stays as it is.
		while (true)
		{
			index = buf.indexOf("\\", index);
			if (index != -1) //found something, fix it
			{
				len = buf.length();
				if (len > index + 1) //backslash is followed by another character
				{
					next = buf.charAt(index + 1); //get next to make sure that its not '\"'
					if (next == '"')
						; //we're ok
					else //its a '\'
					{
						buf.insert(index, "\\");
						// Moves onto the original backslash; the step below then moves past it.
						index++; //increment so don't get caught again
					}
				}
				index++; //increment so don't get caught again
			}
			else
				break;
		}
		return buf.toString();
	}

	public static String unescapeBackSlash(String input)
	{
		StringBuffer buf = new StringBuffer(input);
		int index = 0;

		while (true)
		{
			// Turns each pair into one backslash. Moving past the kept slash makes a\\\\b become
			// a\\b, not a\b.
			index = buf.indexOf("\\\\", index);
			if (index != -1)
			{
				buf.deleteCharAt(index); //get rid of the additional slash
				index++; //skip the remaining slash
			}
			else
				break;
		}
		return buf.toString();
	}

	/**
	 * Only String values are rewritten; the symbol keeps any other value as it is.
	 */
	public static void unescapeBackSlash(ISymbol symbol)
	{
		Object oldValue = symbol.getValue();
		if (oldValue != null && oldValue instanceof String)
		{
			String newValue = unescapeBackSlash(oldValue.toString());
			symbol.setValue(newValue);
		}
	}
}
