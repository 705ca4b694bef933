/*
 * Returns the square root of the variance from AggregateVarObject; for example, a variance of 4.0
 * gives 2.0.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ParseException;

class AggregateStDevObject extends AggregateObject {
    private static final long serialVersionUID = 1L;

    AggregateStDevObject() {
    }

    public Object Compute(String expression, DataRow[] rows) throws ParseException {
        // Parsing here makes a bad expression throw ParseException even when the variance returns
        // early for fewer than two rows.
        ExpressionGrammar.parse(expression);
        double variance = ((Number) new AggregateVarObject().Compute(expression, rows)).doubleValue();
        return new Double(Math.sqrt(variance));
    }
}
