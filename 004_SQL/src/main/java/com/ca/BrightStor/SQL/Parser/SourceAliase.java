package com.ca.BrightStor.SQL.Parser;

/**
 * The alias of a SELECT source or of a join source. SqlGrammarVisitorImpl fills one from the ID
 * under an ASTSourceAliase node and hands its name to the SelectStatement or JoinElement.
 */
public class SourceAliase
{
	private String _name;

	public SourceAliase()
	{
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}
}
