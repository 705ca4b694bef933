/*
 * Computes logical or of two Booleans for the expression evaluator.
 */
package com.ca.BrightStor.SQL.Parser;

class OrOperation extends Operation
{
	/* (non-Javadoc)
	 * @see com.ca.BrightStor.SQL.Parser.IOperation#evaluate(java.lang.Object, java.lang.Object)
	 */
	public Object evaluate(Object o1, Object o2) throws EvaluationException
	{
		// Both operands arrive already evaluated, so there is no short-circuit; a true left side
		// with a null right side still throws.
		if ((o1 instanceof Boolean) && (o2 instanceof Boolean))
			return new Boolean(((Boolean) o1).booleanValue() || ((Boolean) o2).booleanValue());

		throw new EvaluationException(
			String.valueOf(o1) + ", " + String.valueOf(o2),
			new Exception("Not compatible with the logical or operand"));
	}
}
