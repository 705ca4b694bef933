package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ISymbol;
import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.SymbolMap;
import com.ca.BrightStor.SQL.Parser.SymbolType;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * This class is a convenience class for row filter evaluation
 * 
 *
 */
public class EvaluateRowFilter implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Evaluates the filter with the row items as value
	 * @param row the data row with which to fill the filter symbols
	 * @param filter the filter to evaluate
	 * @return the result of the evaluation
	 * @throws ParseException if the filter is syntactically incorrect
	 */
	public static Object evaluate(DataRow row, String filter) throws ParseException {
		// The filter is parsed again on every call. Pass a CompiledExpression to reuse the parse.
		return evaluate(row, ExpressionGrammar.parse(filter));
	}

	/**
	 * Evaluates the filter with the row items as value
	 * @param row the data row with which to fill the filter symbols
	 * @param cExp the CompiledFilter to evaluate
	 * @return the result of the evaluation
	 */
	public static Object evaluate(DataRow row, CompiledExpression cExp) {
		row.getTable().getColumns();
		SymbolMap sm = cExp.getSymbolMap();
		// Values are written into cExp itself. Each call overwrites the previous row's values
		// before evaluate runs.
		for (Enumeration enumer = sm.elements();enumer.hasMoreElements();) {
			ISymbol symbol = (ISymbol)enumer.nextElement();
			// symbol type 0 binds to the row column of the same name; a deleted row gives its original
			if (symbol.getType() == SymbolType.ID)
				cExp.setValue(symbol.getName(), row.getRowState() == DataRowState.Deleted
						? row.getItem(symbol.getName(), DataRowVersion.Original) : row.getItem(symbol.getName()));
		}
		return cExp.evaluate();
	}
}
