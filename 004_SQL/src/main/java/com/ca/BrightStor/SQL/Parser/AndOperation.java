/*
 * Performs logical AND on two Boolean operands. Any other operand type, including null, raises an
 * EvaluationException that names both values.
 */
package com.ca.BrightStor.SQL.Parser;

class AndOperation extends Operation {
	public Object evaluate(Object op1, Object op2) throws EvaluationException {
		if(op1 instanceof Boolean && op2 instanceof Boolean) {
			return new Boolean(((Boolean)op1).booleanValue() && ((Boolean)op2).booleanValue());
		} else {
			throw new EvaluationException(String.valueOf(op1) + ", " + String.valueOf(op2), new Exception("Not compatible with the logical and operand"));
		}
	}
}
