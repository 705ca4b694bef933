/*
 * Checks that ExecuteGrammar.parse turns an execute text into an ExecuteCommand, with the command
 * name and its named parameters in source order. The third argument chooses whether each value is
 * kept as its raw source text or evaluated as an expression. Broken syntax must raise the shared
 * ParseException. A value the expression grammar rejects fails only when evaluation is on.
 */
package com.ca.BrightStor.SQL.Parser;

import static org.junit.jupiter.api.Assertions.*;

import com.ca.BrightStor.SQL.Parser.Execute.ExecuteGrammar;
import org.junit.jupiter.api.Test;

class ExecuteCommandGrammarTest {

    // The two forms the restore client sends (006 AbstractCommand)
    static final String SUBMIT = "execute \"Submit\" commandline=\"ca_restore -tape \\\"my tape\\\" -o\"";
    /**
     * The password value holds a comma and an equals sign inside its quotes, so they must not
     * split or end the parameter; the text has six parameters in all.
     */
    static final String EQUIV = "execute \"AddEquiv\" BABHost=\"srv\", LocalHost=\"me\", LocalIP=\"127.0.0.1\", "
        + "LocalUser=\"u\", BABUser=\"caroot\", BABPassword=\"p,w=x\"";

    @Test
    void executeParsedWithAndWithoutEvaluation() throws Exception {
        // With evaluation off, the value is the exact source text, its outer quotes and backslash
        // escapes included.
        ExecuteCommand raw = ExecuteGrammar.parse(SUBMIT, null, false);
        assertEquals("Submit", raw.getCommand());
        assertEquals("\"ca_restore -tape \\\"my tape\\\" -o\"", raw.getParams().get("commandline").getValue());

        // With evaluation on, the string literal is unescaped: the outer quotes go and each
        // backslash-quote becomes a plain quote.
        ExecuteCommand ev = ExecuteGrammar.parse(SUBMIT, null, true);
        assertEquals("ca_restore -tape \"my tape\" -o", ev.getParams().get("commandline").getValue());
    }

    @Test
    void parameterListsAndValues() throws Exception {
        ExecuteCommand c = ExecuteGrammar.parse(EQUIV, null, true);
        assertEquals("AddEquiv", c.getCommand());
        // Parameters can be fetched by index in source order or by name.
        assertEquals(6, c.getParams().getCount());
        assertEquals("srv", c.getParams().get(0).getValue());
        assertEquals("p,w=x", c.getParams().get("BABPassword").getValue());

        // commas are optional between parameters; values are expressions, a long falls back to Long
        c = ExecuteGrammar.parse("execute {Ping} n=(1 + 2) * 3 big=12345678901, s=\"a\" d=#2024-01-31#", null, true);
        assertEquals("Ping", c.getCommand());
        // (1 + 2) * 3 evaluates with precedence to the Integer 9.
        assertEquals(9, c.getParams().get("n").getValue());
        // 12345678901 is above the int maximum of 2147483647, so the literal becomes a Long.
        assertEquals(12345678901L, c.getParams().get("big").getValue());
        assertEquals("a", c.getParams().get("s").getValue());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2024-01-31"), c.getParams().get("d").getValue());
    }

    @Test
    void invalidExecuteRaisesParseException() throws Exception {
        // The texts in turn have an unquoted command name, a missing value, a trailing comma, a
        // misspelled keyword and an unclosed string.
        for (String q : new String[] { "execute Submit a=\"b\"", "execute \"X\" a=", "execute \"X\" a=\"b\",",
            "exec \"X\"", "execute \"X\" a=\"b" }) {
            assertThrows(ParseException.class, () -> ExecuteGrammar.parse(q, null, false), q);
        }
        // a value the expression grammar rejects, found only when evaluating
        assertEquals("1 +", ExecuteGrammar.parse("execute \"X\" a=1 +", null, false).getParams().get(0).getValue());
        // The same text that parsed as raw text above now fails, because its value is evaluated.
        assertThrows(ParseException.class, () -> ExecuteGrammar.parse("execute \"X\" a=1 +", null, true));
    }
}
