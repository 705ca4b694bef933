/*
 * Evaluates greater-than with the same type order as the greater-than-or-equal check: numbers
 * widened to the widest type present, then strings lexicographically, then Dates.
 */
package com.ca.BrightStor.SQL.Parser;

import java.util.Date;

class GTOperation extends Operation {
	public Object evaluate(Object op1, Object op2) throws EvaluationException {
		try{
			if(op1 instanceof Double || op2 instanceof Double) {
				return new Boolean(((Number)op1).doubleValue() > ((Number)op2).doubleValue());
			} else if(op1 instanceof Float || op2 instanceof Float) {
				return new Boolean(((Number)op1).floatValue() > ((Number)op2).floatValue());
			} else if(op1 instanceof Long || op2 instanceof Long) {
				return new Boolean(((Number)op1).longValue() > ((Number)op2).longValue());
			} else if(op1 instanceof Integer || op2 instanceof Integer || op1 instanceof Short || op2 instanceof Short || op1 instanceof Byte || op2 instanceof Byte) {
				return new Boolean(((Number)op1).intValue() > ((Number)op2).intValue());
			} else if(op1 instanceof String || op2 instanceof String) {
				return new Boolean(op1.toString().compareTo(op2.toString()) > 0);
			}
			else if(op1 instanceof Date && op2 instanceof Date) {
				return new Boolean(((Date)op1).compareTo((Date)op2) > 0);
			}
		} catch(Exception e){
			throw new EvaluationException(String.valueOf(op1) + ", " + String.valueOf(op2), e);
		}
		// Reached only when no branch matched, for example with two Booleans.
		throw new EvaluationException(String.valueOf(op1) + ", " + String.valueOf(op2), new Exception("Not compatible with the greater than operand"));
	}

}
