/*
 * Unchecked exception for evaluation failures, carrying a label for the failing symbol or operand
 * pair.
 */
package com.ca.BrightStor.SQL.Parser;

public class EvaluationException extends RuntimeException {
	private String _symbolName;

	EvaluationException(String symbolName, Exception e){
		super(e);
		_symbolName = symbolName;
	}

	public String getSymbolName(){
		return _symbolName;
	}

}
