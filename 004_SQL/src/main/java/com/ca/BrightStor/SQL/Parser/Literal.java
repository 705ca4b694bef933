package com.ca.BrightStor.SQL.Parser;

public class Literal implements ISymbol
{
	private Object _literal;

	public Literal(Object literal)
	{
		// Char arrays become Strings so that text operations see a String; setValue applies the
		// same rule.
		if (literal instanceof char[]) //convert char arrays to Strings
			_literal = new String((char[]) literal);
		else
			_literal = literal;
	}

	public String getName()
	{
		return null; //literals don't have names
	}

	public Object getValue()
	{
		return _literal;
	}

	public void setValue(Object value)
	{
		if (value instanceof char[]) //convert char arrays to Strings
			_literal = new String((char[]) value);
		else
			_literal = value;
	}
	public int getType()
	{
		// Always Literal, while a Symbol takes its type from its constructor.
		return SymbolType.Literal;
	}

}
