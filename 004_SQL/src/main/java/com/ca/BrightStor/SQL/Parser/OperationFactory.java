package com.ca.BrightStor.SQL.Parser;

class OperationFactory
{

	//maps parser operation token values to their operations; unknown values give null
	public static Operation create(int operation)
	{
		Operation op = null;

		// Every call builds a new instance and nothing is cached. The case values must stay in
		// step with the token numbering the parser hands over.
		switch (operation)
		{
			case 0 :
				op = new AddOperation();
				break;
			case 104 :
				op = new AndOperation();
				break;
			case 3 :
				op = new DivideOperation();
				break;
			case 10 :
				op = new EQOperation();
				break;
			case 13 :
				op = new GEOperation();
				break;
			case 12 :
				op = new GTOperation();
				break;
			case 15 :
				op = new LEOperation();
				break;
			case 14 :
				op = new LTOperation();
				break;
			case 4 :
				op = new ModuloOperation();
				break;
			case 2 :
				op = new MultiplyOperation();
				break;
			case 11 :
				op = new NEOperation();
				break;
			case 106 :
				op = new NotOperation();
				break;
			case 105 :
				op = new OrOperation();
				break;
			case 1 :
				op = new SubtractOperation();
				break;
		}
		return op;
	}
}
