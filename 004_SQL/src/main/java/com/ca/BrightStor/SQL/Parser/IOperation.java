/*
 * Contract for binary operators that combine two evaluated operand values into one result.
 */
package com.ca.BrightStor.SQL.Parser;

interface IOperation {
	Object evaluate(Object op1, Object op2) throws EvaluationException;
}
