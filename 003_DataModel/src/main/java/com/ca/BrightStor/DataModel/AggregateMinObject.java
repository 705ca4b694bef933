/*
 * Finds the smallest value the expression takes over the rows by comparing the results as
 * Comparable, and returns null for an empty array.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateMinObject extends AggregateObject
{
	private static final long	serialVersionUID	= 1L;

	public Object Compute(String expression, DataRow[] rows) throws ParseException
	{
		CompiledExpression cExp=ExpressionGrammar.parse(expression);
		Object min=null;
		 for(int i=0; i<rows.length;i++)
		 {
			 // The one compiled expression is rebound to each row before it is evaluated.
			 setExpressionValues(cExp,rows[i]);
			 Object result=cExp.evaluate();
			 if(min==null)
			 {
				 min=result;
			 }else
			 {
				 // On a tie the later result wins, because min is kept only when it compares
				 // strictly smaller.
				 min=((Comparable)min).compareTo(result)<0?min:result; 
			 }
		 }
		 return min;		
	}	
}
