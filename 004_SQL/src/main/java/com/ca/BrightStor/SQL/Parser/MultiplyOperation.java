/*
 * Multiplies two Numbers for the expression evaluator, returning a result of the widest operand
 * type.
 */
package com.ca.BrightStor.SQL.Parser;

class MultiplyOperation extends Operation
{
	/* (non-Javadoc)
	 * @see com.ca.BrightStor.SQL.Parser.IOperation#evaluate(java.lang.Object, java.lang.Object)
	 */
	public Object evaluate(Object o1, Object o2) throws EvaluationException
	{
		if ((o1 instanceof Number) && (o2 instanceof Number))
		{
			// Double beats Float beats Long; anything else, including Short and Byte, multiplies
			// as int, so Integer 70000 times 70000 overflows silently in int.
			if ((o1 instanceof Double) || (o2 instanceof Double))
				return new Double(((Number) o1).doubleValue() * ((Number) o2).doubleValue());
			else if ((o1 instanceof Float) || (o2 instanceof Float))
				return new Float(((Number) o1).floatValue() * ((Number) o2).floatValue());
			else if ((o1 instanceof Long) || (o2 instanceof Long))
				return new Long(((Number) o1).longValue() * ((Number) o2).longValue());
			else
				return new Integer(((Number) o1).intValue() * ((Number) o2).intValue());
		}

		// Any non-Number operand, including null, ends here.
		throw new EvaluationException(
			String.valueOf(o1) + ", " + String.valueOf(o2),
			new Exception("Not compatible with the multiply operand"));
	}
}
