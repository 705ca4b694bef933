/*
 * A named symbol carrying a value and a SymbolType kind, defaulting to ID.
 */
package com.ca.BrightStor.SQL.Parser;

public class Symbol implements ISymbol
{
	private int _type;
	private String _name;
	private Object _value;

	public Symbol(String name, Object value)
	{
		_name = name;
		_value = value;
		_type = SymbolType.ID; //default
	}

	public Symbol(String name, Object value, int type)
	{
		this(name, value);
		_type = type;
	}
	public String getName()
	{
		return _name;
	}

	/**
	 * A null value counts as unset, so storing null makes every later read throw
	 * EvaluationException naming the symbol.
	 */
	public Object getValue() throws EvaluationException
	{
		if (_value != null)
			return _value;
		else
			throw new EvaluationException(
				_name,
				new Exception("Symbol does not have an associated value"));
	}

	public void setValue(Object value)
	{
		_value = value;
	}

	public int getType()
	{
		return _type;
	}
}
