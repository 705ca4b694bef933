/*
 * Wraps the DataException recorded against a row so getError can hand it back later.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public class DataRowError implements Serializable
{
	private static final long serialVersionUID = 1L;

	private DataException _exception;
	
	public DataRowError(DataException ex)
	{
		this._exception = ex;
	}
	
	public DataException getError()
	{
		return(this._exception);
	}
}
