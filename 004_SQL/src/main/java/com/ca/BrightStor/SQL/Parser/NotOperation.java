/*
 * Negates a Boolean for the expression evaluator; as a unary operator it reads only the second
 * operand.
 */
package com.ca.BrightStor.SQL.Parser;

class NotOperation extends Operation
{
	/* (non-Javadoc)
	 * @see com.ca.BrightStor.SQL.Parser.IOperation#evaluate(java.lang.Object, java.lang.Object)
	 */
	public Object evaluate(Object o1, Object o2) throws EvaluationException
	{
		//check right operand only
		if (o2 instanceof Boolean)
			return new Boolean(!((Boolean) o2).booleanValue());

		// The first operand is ignored, so only the second appears in the error.
		throw new EvaluationException(
			String.valueOf(o2),
			new Exception("Not compatible with the logical not operand"));
	}
}
