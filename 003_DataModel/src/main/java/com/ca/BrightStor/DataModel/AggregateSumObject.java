/*
 * Adds the expression's numeric value over all rows as doubles: rows yielding 1, 2 and 3.5 give
 * 6.5, and an empty array gives 0.0.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateSumObject extends AggregateObject
{
	private static final long	serialVersionUID	= 1L;

	public Object Compute(String expression, DataRow[] rows ) throws ParseException
	{
		CompiledExpression cExp=ExpressionGrammar.parse(expression);
		double sum=0;
		 
		 for(int i=0; i<rows.length;i++)
		 {
			 setExpressionValues(cExp,rows[i]);
			 // Each result must be a Number, or the cast throws ClassCastException.
			 sum+=((Number)cExp.evaluate()).doubleValue();
		 }
		 
		return new Double(sum);
	}
}
