/*
 * Translates operator tokens from expression text into integer operator codes, using one static
 * table filled once when the class loads.
 */
package com.ca.BrightStor.SQL.Parser;

import java.util.Hashtable;

/**
<p>This class is used to represent an operator that is used as part of an expression.</p>
*/
public class EvaluationOperator{

    /**
     * Arithmetic codes run from 0 to 4, relational codes from 10 to 15, and logical codes from 104
     * to 106.
     */
    public static final int ADD = 0;
    public static final int SUBTRACT = 1;
    public static final int MULTIPLY = 2;
    public static final int DIVIDE = 3;
    public static final int MODULO = 4;

    public static final int AND = 104;
    public static final int OR = 105;
    public static final int NOT = 106;


    //RELATIONAL OPERATORS
    public static final int EQ = 10;
    public static final int NE = 11;
    public static final int GT = 12;
    public static final int GE = 13;
    public static final int LT = 14;
    public static final int LE = 15;


    private int _operator;
    private static Hashtable _operators;

    static{
        // Holds the 14 token-to-code entries, keyed by the exact token string.
        _operators = new Hashtable(23);

        _operators.put("+",new Integer(ADD));
        _operators.put("-",new Integer(SUBTRACT));
        _operators.put("*",new Integer(MULTIPLY));
        _operators.put("/",new Integer(DIVIDE));
        _operators.put("%",new Integer(MODULO));

        // The logical keywords are stored in lowercase and lookup is case-sensitive, so "AND" has
        // no entry.
        _operators.put("and",new Integer(AND));
        _operators.put("or",new Integer(OR));
        _operators.put("!",new Integer(NOT));


        _operators.put("=",new Integer(EQ));
        _operators.put("!=",new Integer(NE));
        _operators.put(">",new Integer(GT));
        _operators.put(">=", new Integer(GE));
        _operators.put("<",new Integer(LT));
        _operators.put("<=",new Integer(LE));

    }

    public EvaluationOperator(String tokenOperator){
        // For a token with no entry, get returns null and the cast-and-unbox throws
        // NullPointerException, so tokens must match a key exactly.
        _operator = ((Integer)_operators.get(tokenOperator)).intValue();
    }
    /**
     * Takes a code directly, with no check against the table.
     */
    public EvaluationOperator(int operator){
        _operator = operator;
    }
    public int getOperator(){
        return _operator;
    }

}
