package com.ca.BrightStor.SQL.Parser;

/**
 * Raised when an expression, sort, select or execute text cannot be parsed. The grammars turn
 * their own generated ParseException and TokenMgrError into this one.
 */
public class ParseException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ParseException()
	{
		super();
	}

	public ParseException(String msg)
	{
		super(msg);
	}

	public ParseException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
