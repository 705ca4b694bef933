/*
 * Exercises ExpressionGrammar end to end: parse text to a CompiledExpression, bind names with
 * setValue, then evaluate. Covers precedence, numeric widening, operator spellings, string
 * escapes, reflective function calls and parse failures. It also inspects the two tree shapes
 * parseTree builds: the compact one and the full one that query2xml walks. SortGrammar is checked
 * for field lists, order spellings and bad input.
 */
package com.ca.BrightStor.SQL.Parser;

import static org.junit.jupiter.api.Assertions.*;

import com.ca.BrightStor.SQL.Parser.Expression.ASTEvaluate;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammarTreeConstants;
import com.ca.BrightStor.SQL.Parser.Expression.Node;
import com.ca.BrightStor.SQL.Parser.Expression.SimpleNode;
import com.ca.BrightStor.SQL.Parser.Sort.SortGrammar;

import java.util.Date;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Implementing the tree constants interface lets the JJT node ids be used unqualified.
 */
class ExpressionAndSortGrammarTest implements ExpressionGrammarTreeConstants {

    /**
     * nameValues alternate name and value, so eval("x + x", "x", 2) binds x to 2; an odd count
     * would index past the end of the array.
     */
    private static Object eval(String expression, Object... nameValues) throws ParseException {
        CompiledExpression e = ExpressionGrammar.parse(expression);
        for (int i = 0; i < nameValues.length; i += 2)
            e.setValue((String) nameValues[i], nameValues[i + 1]);
        return e.evaluate();
    }

    @Test
    void arithmeticFollowsPrecedenceAndWidestType() throws Exception {
        // Traced with precedence: 2 * 3 = 6, 10 / 4 = 2 by integer division, 2 % 3 = 2, then 1 + 6
        // - 2 = 5.
        assertEquals(5, eval("1 + 2 * 3 - 10 / 4 % 3"));
        // -3 * 2 = -6, plus 0.5 gives -5.5; the double operand makes the result a Double.
        assertEquals(-5.5, eval("-x * 2 + 0.5", "x", 3));
        assertEquals(3, eval("7 / 2"));
        assertEquals(3.5, eval("7 / 2.0"));
        // A float operand keeps the result a Float: 7f / 4 = 1.75f.
        assertEquals(1.75f, eval("x / 4", "x", 7f));
        // 3000000000 does not fit an int, so the division is done in long and gives 1500000000L.
        assertEquals(1500000000L, eval("3000000000 / 2"));
        assertEquals(8, eval("(1 + 3) * 2"));
        assertEquals(4, eval("x + x", "x", 2));
        // Once a string operand takes part, + concatenates: 'a' + "b" gives "ab", and + 1 gives
        // "ab1".
        assertEquals("ab1", eval("'a' + \"b\" + 1"));
        // The division by zero surfaces as an EvaluationException with the ArithmeticException at
        // the end of its cause chain.
        EvaluationException e = assertThrows(EvaluationException.class, () -> eval("1 / 0"));
        assertInstanceOf(ArithmeticException.class, rootCause(e));
        assertThrows(EvaluationException.class, () -> eval("true / 2"));
    }

    /**
     * Follows getCause until it returns null and returns that last throwable.
     */
    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        return t;
    }

    @Test
    void logicAndComparisonsAcceptEverySpelling() throws Exception {
        // With x = 3 and name "al": 3 > 2 is true, !(name = "bob") is true, and true or false is
        // true.
        assertEquals(true, eval("x > 2 and !(name = \"bob\") or false", "x", 3, "name", "al"));
        // &&, || and NOT are accepted as spellings of and, or and !; false && true is false, NOT
        // false is true, so the result is true.
        assertEquals(true, eval("a && b || NOT c", "a", false, "b", true, "c", false));
        assertEquals(true, eval("x <> 1 AND x == 2 and x >= 2 and x <= 2 and x < 3 and x != 3", "x", 2));
        assertEquals(false, eval("!!false"));
        assertNull(eval("null"));
        // compact tree: a date literal compares with a Date value, a boolean stays a BooleanConstant
        Date jan31 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-01-31 13:45");
        // The date-time literal must equal the bound Date exactly, and the date-only literal must
        // compare lower than it.
        assertEquals(true, eval("d = #2024-01-31 13:45:00# and d > #2024-01-31# and ok = true and c = 'x'",
            "d", jan31, "ok", true, "c", "x"));
    }

    @Test
    void shortValuesCompareAndAdd() throws Exception {
        assertEquals(true, eval("a = b and a >= b and a <= b and !(a > b) and !(a < b) and !(a != b)",
            "a", (short) 3, "b", (short) 3));
        // Two short operands are added to the Integer 6.
        assertEquals(6, eval("a + b", "a", (short) 3, "b", (short) 3));
    }

    @Test
    void stringLiteralsKeepEscapedQuotesAndBackslashes() throws Exception {
        // After Java unescaping, the expression text is a quoted string with backslash-escaped
        // quotes, and these come out as plain quotes.
        assertEquals("say \"hi\"", eval("\"say \\\"hi\\\"\""));
        assertEquals("it's", eval("'it\\'s'"));
        // The expression text holds a doubled backslash, which evaluates to one backslash.
        assertEquals("C:\\dir", eval("\"C:\\\\dir\""));
    }

    @Test
    void functionCallsResolveByReflection() throws Exception {
        assertEquals(3, eval("length(\"abc\")"));
        assertEquals("AB", eval("toUpperCase(trim(\" ab \"))"));
        assertEquals(true, eval("Set.in(\"a\", s) and x = 3", "s", Set.of("a"), "x", 3));
        assertInstanceOf(Date.class, eval("Date.getCurrentDate()"));
        // The parse records length in the symbol map as a Function symbol, apart from the operand
        // name.
        assertEquals(SymbolType.Function,
            ExpressionGrammar.parse("length(name)").getSymbolMap().get("length").getType());
        // An unknown function parses but fails at evaluation.
        assertThrows(EvaluationException.class, () -> eval("noSuchFunction(1)"));
    }

    @Test
    void badTextRaisesTheSharedParseException() {
        // The texts in turn have a dangling operator, two operands with no operator, a stray #, an
        // unclosed argument list and a day the month does not have.
        assertThrows(ParseException.class, () -> ExpressionGrammar.parse("1 +"));
        assertThrows(ParseException.class, () -> ExpressionGrammar.parse("a b"));
        assertThrows(ParseException.class, () -> ExpressionGrammar.parse("a # b"));
        assertThrows(ParseException.class, () -> ExpressionGrammar.parse("f(1,"));
        assertThrows(ParseException.class, () -> ExpressionGrammar.parse("d = #2024-02-30#"));
    }

    /** The compact tree holds only operator levels; the full one every level query2xml walks. */
    @Test
    void compactAndFullTreeShapes() throws Exception {
        // In the compact tree, the root's child for "a + 1" is the AdditiveExpression with three
        // children: operand, operator and operand.
        Node compact = ExpressionGrammar.parseTree("a + 1", false).jjtGetChild(0);
        assertEquals(JJTADDITIVEEXPRESSION, compact.getId());
        assertEquals(3, compact.jjtGetNumChildren());

        // The full tree keeps every grammar level, even where a level has a single child.
        ASTEvaluate full = ExpressionGrammar.parseTree("(a) = f(1)", true);
        SimpleNode n = full;
        // Ids expected while following the first child from the root down to the comparison.
        int[] chain = { JJTEVALUATE, JJTEXPRESSION, JJTCONDITIONALEXPRESSION, JJTCONDITIONALANDEXPRESSION,
            JJTLOGICALEXPRESSION, JJTRELATIONALEXPRESSION };
        for (int i = 0; i < chain.length; i++) {
            assertEquals(chain[i], n.getID());
            if (i < chain.length - 1) n = (SimpleNode) n.getChildren()[0];
        }
        // The relational node holds left operand, operator node and right operand, and the
        // operator node's symbol is "=".
        assertEquals(3, n.getChildren().length);
        assertEquals("=", ((SimpleNode) n.jjtGetChild(1)).getSymbol().getValue());
        // The parenthesised left side passes the single-child levels down to PrimaryExpression,
        // whose only child is the inner Expression.
        SimpleNode left = descend((SimpleNode) n.jjtGetChild(0), JJTADDITIVEEXPRESSION, JJTMULTIPLICATIVEEXPRESSION,
            JJTUNARYEXPRESSION, JJTPRIMARYEXPRESSION);
        assertEquals(JJTEXPRESSION, left.getID());
        // f(1) goes one level further, through Identifier, to a FunctionCall holding an ID leaf
        // and an Arguments node.
        SimpleNode right = descend((SimpleNode) n.jjtGetChild(2), JJTADDITIVEEXPRESSION, JJTMULTIPLICATIVEEXPRESSION,
            JJTUNARYEXPRESSION, JJTPRIMARYEXPRESSION, JJTIDENTIFIER);
        assertEquals(JJTFUNCTIONCALL, right.getID());
        assertEquals(JJTID, ((SimpleNode) right.jjtGetChild(0)).getID());
        assertEquals(JJTARGUMENTS, ((SimpleNode) right.jjtGetChild(1)).getID());
        assertEquals(0, ((SimpleNode) right.jjtGetChild(0)).getChildren().length);
    }

    /**
     * Asserts that each node on the way has the given id and exactly one child, and returns the
     * node below the last id.
     */
    private static SimpleNode descend(SimpleNode n, int... ids) {
        for (int id : ids) {
            assertEquals(id, n.getID());
            assertEquals(1, n.getChildren().length);
            n = (SimpleNode) n.jjtGetChild(0);
        }
        return n;
    }

    @Test
    void sortGrammarParsesFieldsAndOrders() throws Exception {
        // A field without an order gets asc, and toString writes the order in lower case.
        assertEquals("a asc", SortGrammar.parse("a").toString());
        // DESC, Ascending and descendant are accepted spellings; toString joins the fields with
        // commas and no spaces.
        assertEquals("e.name desc,x asc,y desc", SortGrammar.parse("e.name DESC, x Ascending, y descendant").toString());
        assertEquals(SortOrder.DESC, SortGrammar.parse("b desc").getSortElements()[0].getOrder());
        // Two names with no comma, empty text and a trailing comma are each refused.
        assertThrows(ParseException.class, () -> SortGrammar.parse("a b"));
        assertThrows(ParseException.class, () -> SortGrammar.parse(""));
        assertThrows(ParseException.class, () -> SortGrammar.parse("a,"));
    }
}
