/*
 * Base for the aggregate functions: Create picks a subclass from a function name, and each
 * subclass's Compute evaluates an expression over an array of rows. The subclasses share
 * setExpressionValues, which loads one row's values into the expression before each evaluation.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.SymbolMap;

import java.io.Serializable;
import java.util.Enumeration;

abstract class AggregateObject implements Serializable{
	private static final long	serialVersionUID	= 1L;
	
	public static AggregateObject Create(String aggregateFunctionSignature) throws ArgumentException
		{
			// Names match without regard to case, so "SUM" and "Sum" both give the sum object. Any
			// other name falls through to the ArgumentException at the end.
			if(aggregateFunctionSignature.compareToIgnoreCase("sum")==0)
				return new AggregateSumObject();
			if(aggregateFunctionSignature.compareToIgnoreCase("count")==0)
				return new AggregateCountObject();
			if(aggregateFunctionSignature.compareToIgnoreCase("avg")==0)
				return new AggregateAverageObject();
			if(aggregateFunctionSignature.compareToIgnoreCase("min")==0)
				return new AggregateMinObject();
			if(aggregateFunctionSignature.compareToIgnoreCase("max")==0)
				return new AggregateMaxObject();
			if(aggregateFunctionSignature.compareToIgnoreCase("stdev")==0)
				return new AggregateStDevObject();
			if(aggregateFunctionSignature.compareToIgnoreCase("var")==0)
				return new AggregateVarObject();
			throw new ArgumentException();		
		}
	public abstract Object	Compute(String expression, DataRow[] rows) throws ParseException;

	
	/**
	 * Sets every symbol in the compiled expression's symbol map to the row item of the same name,
	 * so a single compiled expression can be reused row after row.
	 */
	protected void setExpressionValues(CompiledExpression cExp, DataRow row)
	{
		 SymbolMap sm=cExp.getSymbolMap();
		 for(Enumeration itSymbolNames=sm.keys(); itSymbolNames.hasMoreElements();)
		 {
			String symbolName=(String)itSymbolNames.nextElement();
			cExp.setValue(symbolName,row.getItem(symbolName));
		 }
	}
}
