/*
 * Computes the integer remainder of two Numbers for the expression evaluator.
 */
package com.ca.BrightStor.SQL.Parser;

class ModuloOperation extends Operation
{
	/* (non-Javadoc)
	 * @see com.ca.BrightStor.SQL.Parser.IOperation#evaluate(java.lang.Object, java.lang.Object)
	 */
	public Object evaluate(Object o1, Object o2) throws EvaluationException
	{
		// Both sides truncate to int, so 7.9 % 2.5 gives 7 % 2 = 1; a divisor below 1 in magnitude
		// truncates to 0 and throws ArithmeticException.
		if ((o1 instanceof Number) && (o2 instanceof Number))
			return new Integer(((Number) o1).intValue() % ((Number) o2).intValue());

		throw new EvaluationException(
			String.valueOf(o1) + ", " + String.valueOf(o2),
			new Exception("Not compatible with the modulo operand"));
	}
}
