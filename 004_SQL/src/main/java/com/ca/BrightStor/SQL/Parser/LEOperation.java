/*
 * Evaluates less-or-equal for the expression evaluator, returning a Boolean and widening mixed
 * numeric operands to the widest type present.
 */
package com.ca.BrightStor.SQL.Parser;

import java.util.Date;

class LEOperation extends Operation
{
	/* (non-Javadoc)
	 * @see com.ca.BrightStor.SQL.Parser.IOperation#evaluate(java.lang.Object, java.lang.Object)
	 */
	public Object evaluate(Object o1, Object o2) throws EvaluationException
	{
		try
		{
			// Branches run widest first, so Integer 3 against Double 3.5 compares as 3.0 <= 3.5; a
			// String against a Number hits a numeric cast first and fails, while a String with a
			// non-number compares by toString.
			if ((o1 instanceof Double) || (o2 instanceof Double))
				return new Boolean(((Number) o1).doubleValue() <= ((Number) o2).doubleValue());
			else if ((o1 instanceof Float) || (o2 instanceof Float))
				return new Boolean(((Number) o1).floatValue() <= ((Number) o2).floatValue());
			else if ((o1 instanceof Long) || (o2 instanceof Long))
				return new Boolean(((Number) o1).longValue() <= ((Number) o2).longValue());
			else if (
				(o1 instanceof Integer)
					|| (o2 instanceof Integer)
					|| (o1 instanceof Short)
					|| (o2 instanceof Short)
					|| (o1 instanceof Byte)
					|| (o2 instanceof Byte))
				return new Boolean(((Number) o1).intValue() <= ((Number) o2).intValue());
			else if ((o1 instanceof String) || (o2 instanceof String))
				return new Boolean(o1.toString().compareTo(o2.toString()) <= 0);
			else if ((o1 instanceof Date) && (o2 instanceof Date))
				return new Boolean(((Date) o1).compareTo((Date) o2) <= 0);
		}
		catch (Exception e)
		{
		} //do nothing

		// Reached for unmatched types, two nulls, and any exception swallowed above.
		throw new EvaluationException(
			String.valueOf(o1) + ", " + String.valueOf(o2),
			new Exception("Not compatible with the less than or equal operand"));
	}
}
