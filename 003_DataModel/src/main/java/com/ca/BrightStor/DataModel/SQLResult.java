package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * The outcome of a query or command, as it crosses RMI: a value (a DataTable, an Integer exit code
 * or a String) or the error that stopped it. A null error means success.
 */
public class SQLResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object _value;
	private Throwable _error;

	public SQLResult()
	{
	}

	public SQLResult( Object value )
	{
		_value = value;
	}

	public SQLResult( Object value, Throwable error )
	{
		_value = value;
		_error = error;
	}

	public Object getValue()
	{
		return _value;
	}

	public void setValue( Object value )
	{
		_value = value;
	}

	public Throwable getError()
	{
		return _error;
	}

	public void setError( Throwable error )
	{
		_error = error;
	}
}
