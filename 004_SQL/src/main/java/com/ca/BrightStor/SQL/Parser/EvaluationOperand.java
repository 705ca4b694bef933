package com.ca.BrightStor.SQL.Parser;

/**
<p>This class is used to hold an operand that is processed by an expression evaluation operator.</p>
*/

public class EvaluationOperand{

	private ISymbol _symbol;

	public EvaluationOperand(ISymbol symbol){
		_symbol = symbol;
	}

	public ISymbol getSymbol(){
		return _symbol;
	}
}
