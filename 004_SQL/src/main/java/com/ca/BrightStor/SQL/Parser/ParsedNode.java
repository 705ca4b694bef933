/*
 * Base for parse-tree nodes that hold one symbol and route it through the parser's SymbolMap.
 */
package com.ca.BrightStor.SQL.Parser;

public class ParsedNode
{
	private ISymbol _symbol;
	/**
	 * Must be set, through the constructor or setParser, before setSymbol, which dereferences it.
	 */
	protected LA1Grammar _parser;

	public ParsedNode()
	{
		super();
	}

	public ParsedNode(LA1Grammar parser)
	{
		super();
		_parser = parser;
	}

	public LA1Grammar getParser()
	{
		return _parser;
	}

	public void setParser(LA1Grammar parser)
	{
		_parser = parser;
	}

	/**
	 * @return ISymbol
	 */
	public ISymbol getSymbol()
	{
		return _symbol;
	}

	/**
	 * @param symbol
	 */
	public void setSymbol(ISymbol symbol)
	{
		//use symbol creation helper
		_symbol = _parser.getSymbolMap().put(symbol);
	}
}
