package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateAverageObject extends AggregateObject
{
	private static final long	serialVersionUID	= 1L;

	public Object Compute(String expression,DataRow[] rows) throws ParseException
	{
		// The sum is cut to a whole number and divided as integers, so values 3.5 and 4 give 7 / 2
		// = 3.
		long sum=((Number)new AggregateSumObject().Compute(expression,rows)).longValue();
		// An empty array makes this division throw ArithmeticException.
		return new Integer((int)(sum/rows.length));
	}
}
