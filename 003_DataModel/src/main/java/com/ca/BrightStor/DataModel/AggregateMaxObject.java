/*
 * Finds the largest value the expression takes over the rows by comparing the results as
 * Comparable, and returns null for an empty array.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateMaxObject extends AggregateObject
{
	private static final long	serialVersionUID	= 1L;

	public Object Compute(String expression,DataRow[] rows) throws ParseException
	{
		CompiledExpression cExp=ExpressionGrammar.parse(expression);
		Object max=null;
		 for(int i=0; i<rows.length;i++)
		 {
			 // The one compiled expression is rebound to each row before it is evaluated.
			 setExpressionValues(cExp,rows[i]);
			 Object result=cExp.evaluate();
			 if(max==null)
			 {
				 max=result;
			 }else
			 {
				// On a tie the earlier value stays, because only a result that is strictly larger
				// replaces max.
				max=((Comparable)max).compareTo(result)<0?result:max; 
			 }
		 }
		 return max;
	}
}
