package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateAverageObject extends AggregateObject
{
	private static final long	serialVersionUID	= 1L;

	public Object Compute(String expression,DataRow[] rows) throws ParseException
	{
		// The sum is kept fractional and divided as a double, so values 3.5 and 4 give 7.5 / 2
		// = 3.75.
		double sum=((Number)new AggregateSumObject().Compute(expression,rows)).doubleValue();
		// An empty array makes this division give NaN.
		return new Double(sum/rows.length);
	}
}
