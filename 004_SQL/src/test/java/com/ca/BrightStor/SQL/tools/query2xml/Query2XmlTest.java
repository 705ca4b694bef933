/*
 * Runs Query2Xml.run with in-memory streams and checks the XML elements it writes for operators,
 * literals, identifiers and function calls. It also checks that a parse error, or a tree the
 * schema refuses, goes to err and makes run return 1.
 */
package com.ca.BrightStor.SQL.tools.query2xml;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class Query2XmlTest {
	/**
	 * out is cleared before each xml call, while err keeps everything written during a test.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();

	/**
	 * Requires exit code 0 and drops whitespace between tags, so indentation cannot affect the
	 * contains checks.
	 */
	private String xml(String expression) throws Exception {
		out.reset();
		assertEquals(0, Query2Xml.run(expression, new PrintStream(out, true), new PrintStream(err, true)));
		return out.toString().replaceAll(">\\s+<", "><");
	}

	@Test
	void expressionBecomesXml() throws Exception {
		String x = xml("a = 1 and (b > 2.5 or !c)");
		for (String s : new String[] {"<SelectFilter><AndExpr><And><LogicalExpr><RelationalExpr><Equal>",
				"<Identifier>a</Identifier>", "<Literal type=\"Integer\">1</Literal>", "<SelectFilterIntern><Or><AndExpr>",
				"<GreaterThan>", "<Literal type=\"Double\">2.5</Literal>", "<Not><LogicalExpr>", "<Identifier>c</Identifier>"})
			assertTrue(x.contains(s), s + " in " + x);
		// Several expressions are run and their XML concatenated, so one string can be searched
		// for every element.
		x = xml("a != \"s\" or a >= -1") + xml("a <= x * 2 and a < +y % 3") + xml("f(x / 2, null) = 5 - 2") + xml("a + 1 > b")
				+ xml("(a = true and b = #2024-01-31#) and c = 'x'");
		for (String s : new String[] {"<Literal type=\"Boolean\">true</Literal>", "<Literal type=\"Date\">", "<Literal type=\"Char\">x</Literal>",
				"<NotEqual>", "<Literal type=\"String\">s</Literal>", "<GreaterThanEqual>", "<Minus><UnaryExpr>",
				"<LessThanEqual>", "<Multiply>", "<LessThan>", "<Plus><UnaryExpr>", "<Remainder>", "<Function name=\"f\"><FunctionParameter>",
				"<Divide>", "<PrimaryExpr><Empty/></PrimaryExpr>", "<Add>"})
			assertTrue(x.contains(s), s + " in " + x);
		// operands keep their source order: 5 - 2, not 2 - 5
		assertTrue(x.matches("(?s).*<Subtract>.*>5<.*>2<.*</Subtract>.*"), x);
	}

	@Test
	void parseErrorIsPrintedAndFails() throws Exception {
		// "a = (1" is six characters long, so the parser reports end of input at column 6.
		assertEquals(1, Query2Xml.run("a = (1", new PrintStream(out, true), new PrintStream(err, true)));
		assertTrue(err.toString().contains("Encountered \"<EOF>\" at line 1, column 6"), err.toString());
		// the visitor leaves a chain of three operands empty, which the schema refuses
		assertEquals(1, Query2Xml.run("a or b or c", new PrintStream(out, true), new PrintStream(err, true)));
		assertTrue(err.toString().contains("In the choice contained in <SelectFilterType>"), err.toString());
		// Neither failing run wrote to out, which starts empty because JUnit makes a fresh
		// instance for each test method.
		assertEquals("", out.toString());
	}
}
