/*
 * Returns the row count as the array length and ignores the expression, so an empty array gives 0.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateCountObject extends AggregateObject
{
	private static final long	serialVersionUID	= 1L;

	public Object Compute(String expression, DataRow[] rows) throws ParseException
	{
		return new Integer(rows.length);
	}
}
