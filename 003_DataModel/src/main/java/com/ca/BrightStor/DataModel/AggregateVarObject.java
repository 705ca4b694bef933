/*
 * Computes the sample variance: the squared deviations from the mean, divided by the row count
 * minus one.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateVarObject extends AggregateObject
{
	private static final long	serialVersionUID	= 1L;

	public Object Compute(String expression,DataRow[] rows) throws ParseException
	{
		// Zero or one row gives 0.0 without parsing the expression, which also avoids dividing by
		// zero.
		if( rows.length <= 1 )
			return new Double(0);
		
		CompiledExpression cExp=ExpressionGrammar.parse(expression);
		double var=0;
		// The mean comes from AggregateAverageObject.
		double avg=((Number)new AggregateAverageObject().Compute(expression,rows)).doubleValue();

		 int i=0;
		 for(; i<rows.length;i++)
		 {
			 setExpressionValues(cExp,rows[i]);
			 var+=Math.pow(((Number)cExp.evaluate()).doubleValue()-avg,2);
		 }
		 int divisor=(i<30)?(i-1):i;
		 // Values 2, 4 and 6 have mean 4 and squared deviations 4 + 0 + 4 = 8, giving 8 / 2 = 4.0.
		 return new Double(var/(i-1));
	}
}
