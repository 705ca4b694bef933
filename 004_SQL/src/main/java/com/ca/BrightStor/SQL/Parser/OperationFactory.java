/*
 * Maps an EvaluationOperator code to an Operation, building a new instance on each call so no two
 * callers hold the same object.
 */
package com.ca.BrightStor.SQL.Parser;

class OperationFactory
{

	//maps parser operation token values to their operations; unknown values give null
	public static Operation create(int operation)
	{
		Operation op = null;

		// Codes without a case here return null, so callers must check the result before calling
		// evaluate.
		switch (operation)
		{
			case EvaluationOperator.ADD :
				op = new AddOperation();
				break;
			case EvaluationOperator.AND :
				op = new AndOperation();
				break;
			case EvaluationOperator.DIVIDE :
				op = new DivideOperation();
				break;
			case EvaluationOperator.EQ :
				op = new EQOperation();
				break;
			case EvaluationOperator.GE :
				op = new GEOperation();
				break;
			case EvaluationOperator.GT :
				op = new GTOperation();
				break;
			case EvaluationOperator.LE :
				op = new LEOperation();
				break;
			case EvaluationOperator.LT :
				op = new LTOperation();
				break;
			case EvaluationOperator.MODULO :
				op = new ModuloOperation();
				break;
			case EvaluationOperator.MULTIPLY :
				op = new MultiplyOperation();
				break;
			case EvaluationOperator.NE :
				op = new NEOperation();
				break;
			// NOT is created like the binary operations, but its evaluate reads only the right
			// operand.
			case EvaluationOperator.NOT :
				op = new NotOperation();
				break;
			case EvaluationOperator.OR :
				op = new OrOperation();
				break;
			case EvaluationOperator.SUBTRACT :
				op = new SubtractOperation();
				break;
		}
		return op;
	}
}
