/*
 * Subtracts the second Number from the first for the expression evaluator, promoting to the widest
 * operand type.
 */
package com.ca.BrightStor.SQL.Parser;

class SubtractOperation extends Operation
{
	/* (non-Javadoc)
	 * @see com.ca.BrightStor.SQL.Parser.IOperation#evaluate(java.lang.Object, java.lang.Object)
	 */
	public Object evaluate(Object o1, Object o2) throws EvaluationException
	{
		// There is no try here, so a Double minus a String throws ClassCastException rather than
		// EvaluationException, and a null beside a Double throws NullPointerException.
		if ((o1 instanceof Double) || (o2 instanceof Double))
			return new Double(((Number) o1).doubleValue() - ((Number) o2).doubleValue());
		else if ((o1 instanceof Float) || (o2 instanceof Float))
			return new Float(((Number) o1).floatValue() - ((Number) o2).floatValue());
		else if ((o1 instanceof Long) || (o2 instanceof Long))
			return new Long(((Number) o1).longValue() - ((Number) o2).longValue());
		else if (
			(o1 instanceof Integer)
				|| (o2 instanceof Integer)
				|| (o1 instanceof Short)
				|| (o2 instanceof Short)
				|| (o1 instanceof Byte)
				|| (o2 instanceof Byte))
			return new Integer(((Number) o1).intValue() - ((Number) o2).intValue());

		// Reached only when neither operand is a Number subtype checked above, such as two
		// Strings.
		throw new EvaluationException(
			String.valueOf(o1) + ", " + String.valueOf(o2),
			new Exception("Not compatible with the subtraction operand"));
	}
}
