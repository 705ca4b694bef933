/*
 * Adds two operand values. String concatenation takes priority, and otherwise the numbers are
 * widened to the widest type present, from Double down to Integer.
 */
package com.ca.BrightStor.SQL.Parser;

class AddOperation extends Operation {
	public Object evaluate(Object op1, Object op2) throws EvaluationException {
		// If either side is a String, the toString forms are joined, so "a" + 1 gives "a1".
		if(op1 instanceof java.lang.String || op2 instanceof java.lang.String) {
			return new String(op1.toString() + op2.toString());
		} else if(op1 instanceof Double || op2 instanceof Double) {
			return new Double(((Number)op1).doubleValue() + ((Number)op2).doubleValue());
		} else if(op1 instanceof Float || op2 instanceof Float) {
			return new Float(((Number)op1).floatValue() + ((Number)op2).floatValue());
		} else if(op1 instanceof Long || op2 instanceof Long) {
			return new Long(((Number)op1).longValue() + ((Number)op2).longValue());
		} else if(op1 instanceof Integer || op2 instanceof Integer || op1 instanceof Short || op2 instanceof Short || op1 instanceof Byte || op2 instanceof Byte) {
			return new Integer(((Number)op1).intValue() + ((Number)op2).intValue());
		} else {
			// Booleans, Dates and any other operand types end up here.
			throw new EvaluationException(String.valueOf(op1) + ", " + String.valueOf(op2), new Exception("Not compatible with the addition operand"));
		}
	}

}
