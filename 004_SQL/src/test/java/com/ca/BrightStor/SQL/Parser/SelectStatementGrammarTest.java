/*
 * Parses SELECT text with SqlGrammar.parse into a SelectStatement and checks its source, alias,
 * fields, TOP limit, WHERE filter, ORDER BY and joins. One test applies the parsed parts to a
 * DataTable through Copy. Another feeds in malformed queries, each of which must raise
 * ParseException.
 */
package com.ca.BrightStor.SQL.Parser;

import static org.junit.jupiter.api.Assertions.*;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.SQL.Parser.SQL.SqlGrammar;
import org.junit.jupiter.api.Test;

class SelectStatementGrammarTest {

    @Test
    void selectAppliedToTableWithCopy() throws Exception {
        DataTable t = new DataTable("t");
        t.getColumns().Add("id", Integer.class);
        t.getColumns().Add("name", String.class);
        t.getRows().Add(new Object[] { 1, "a" });
        t.getRows().Add(new Object[] { 2, "b" });
        t.getRows().Add(new Object[] { 3, "c" });
        t.getRows().Add(new Object[] { 4, "d" });

        // Rows with id > 1 are 2, 3 and 4; ordered by id descending they become 4, 3, 2; TOP 2
        // keeps 4 and 3, so the names read d then c.
        SelectStatement s = SqlGrammar.parse("SELECT TOP 2 name FROM t AS x WHERE id > 1 ORDER BY id DESC");
        assertEquals("t", s.getSource());
        assertEquals("x", s.getSourceAliase());
        // For * requiresAllFields is true and null is passed, which the test implies keeps every
        // column; here only name is asked for.
        DataTable r = t.Copy(s.getLimit(), s.requiresAllFields() ? null : s.getFields(), s.getFilter(),
            s.getSortOrder());

        assertEquals(1, r.getColumns().getCount());
        assertEquals(2, r.getRows().getCount());
        assertEquals("d", r.getRows().getItem(0).getItem("name"));
        assertEquals("c", r.getRows().getItem(1).getItem("name"));
        assertTrue(SqlGrammar.parse("select * from t").requiresAllFields());
    }

    @Test
    void joinsKeepTypeAliasAndRawOnText() throws Exception {
        // The ON and WHERE texts are kept raw with their spacing. "where  join" inside quotes must
        // not end a clause, and order and left act as a name and a function in WHERE.
        SelectStatement s = SqlGrammar.parse("select a, e.b from emp e left join dept as d on e.d = d.id"
            + " and d.x != \"where  join\" cross join y where order = 'o'  or left(a) > 1 order by a, e.b desc");
        JoinElement[] j = s.getJoins();
        assertEquals(2, j.length);
        assertEquals(JoinElement.LEFT_JOIN, j[0].getType());
        assertEquals("dept", j[0].getSource());
        assertEquals("d", j[0].getSourceAliase());
        assertEquals("e.d = d.id and d.x != \"where  join\"", j[0].getFilter().toString());
        assertEquals(JoinElement.CROSS_JOIN, j[1].getType());
        // A cross join has no ON clause, so its filter is null.
        assertNull(j[1].getFilter());
        assertEquals("order = 'o'  or left(a) > 1", s.getFilter().toString());
        assertEquals("a asc,e.b desc", s.getSortOrder().toString());
        assertArrayEquals(new String[] { "a", "e.b" }, s.getFields());
        assertEquals("boot > #2024-01-01#", SqlGrammar.parse("select * from t where boot > #2024-01-01#").getFilter().toString());
    }

    @Test
    void invalidSelectRaisesParseException() {
        // The queries in turn have no field list, two fields with no comma, an empty WHERE, an
        // unclosed string, a TOP beyond the int range and an empty ORDER BY.
        for (String q : new String[] { "select from t", "select a b from t", "select * from t where",
            "select * from t where a = \"x", "select top 99999999999 * from t", "select * from t order by" }) {
            assertThrows(ParseException.class, () -> SqlGrammar.parse(q), q);
        }
    }
}
