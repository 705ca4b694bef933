/*
 * Exercises the in-memory table model end to end: schema definition, row editing with row states
 * and original versions, filtered and sorted selects, aggregates, views, keys, constraints,
 * relations, change events and serialization. Most tests start from emp and dept, two small tables
 * whose rows are already accepted, so only each test's own edits count as changes. Edits are
 * mostly followed by AcceptChanges before asserting, and that is the step at which constraint
 * violations surface and foreign-key changes reach child rows.
 */
package com.ca.BrightStor.DataModel;

import static org.junit.jupiter.api.Assertions.*;

import com.ca.BrightStor.SQL.Parser.ParseException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The tests sit in the model's own package so they can read the table's package-visible handler
 * list.
 */
class DataModelTest {

    /** emp(id, name, dept) with rows 1 bob 10, 2 ann 20, 3 cy 10, accepted. */
    private static DataTable emp() {
        DataTable t = new DataTable("emp");
        t.getColumns().Add("id", Integer.class);
        t.getColumns().Add("name", String.class);
        t.getColumns().Add("dept", Integer.class);
        t.getRows().Add(new Object[] { 1, "bob", 10 });
        t.getRows().Add(new Object[] { 2, "ann", 20 });
        t.getRows().Add(new Object[] { 3, "cy", 10 });
        // Accepting turns the three Added rows into Unchanged ones, so GetChanges and row-state
        // filters see only later edits.
        t.AcceptChanges();
        return t;
    }

    /**
     * The dept values 10 and 20 match emp's dept column, so ops has two children, bob and cy, and
     * dev has one, ann.
     */
    private static DataTable dept() {
        DataTable d = new DataTable("dept");
        d.getColumns().Add("dept", Integer.class);
        d.getColumns().Add("title", String.class);
        d.getRows().Add(new Object[] { 10, "ops" });
        d.getRows().Add(new Object[] { 20, "dev" });
        d.AcceptChanges();
        return d;
    }

    private static String names(DataRow[] rows) {
        StringBuilder sb = new StringBuilder();
        // Names are joined in array order, so each assertion checks the sort order as well as
        // which rows were returned.
        for (DataRow r : rows) sb.append(sb.length() == 0 ? "" : ",").append(r.getItem("name"));
        return sb.toString();
    }

    // Define a table, add, edit and delete rows, with states and versions.
    @Test
    void definesTableAndTracksRowChanges() throws Exception {
        DataTable t = new DataTable("emp");
        DataColumn id = t.getColumns().Add("id", Integer.class);
        // With seed 100 the test expects the first generated id to be 101 and the next to be 102.
        id.setAutoIncrement(true);
        id.setAutoIncrementSeed(100);
        t.getColumns().Add("name", String.class).setAllowDBNull(false);
        t.getColumns().Add("salary", Double.class).setDefaultValue(1000.0);
        // bonus is computed as salary / 10: 1000.0 gives 100.0 and, after the edit below, 2000.0
        // gives 200.0, both Doubles, so the division keeps its fraction.
        t.getColumns().Add("bonus", Double.class, "salary / 10");

        DataRow bob = t.NewRow();
        // Only name is set: id comes from the auto-increment, salary from its default of 1000.0
        // and bonus from the expression.
        bob.setItem("name", "bob");
        t.getRows().Add(bob);
        t.getRows().Add(new Object[] { null, "ann", 3000.0, null });
        assertEquals(DataRowState.Added, bob.getRowState());
        assertEquals(2, t.GetChanges(DataRowState.Added).getRows().getCount());

        t.AcceptChanges();
        assertEquals(DataRowState.Unchanged, bob.getRowState());
        assertArrayEquals(new Object[] { 101, "bob", 1000.0, 100.0 }, bob.getItemArray());
        assertEquals(102, t.getRows().getItem(1).getItem("id"));

        bob.setItem("salary", 2000.0);
        // After EndEdit the row is Modified, and its Original version keeps 1000.0 until the table
        // accepts or rejects the edit.
        bob.EndEdit();
        assertEquals(DataRowState.Modified, bob.getRowState());
        assertEquals(1000.0, bob.getItem("salary", DataRowVersion.Original));
        assertEquals(200.0, bob.getItem("bonus"));
        assertEquals(1, t.GetChanges(DataRowState.Modified).getRows().getCount());
        // RejectChanges undoes both the pending salary edit and the newly added row dee, leaving
        // the two accepted rows.
        t.getRows().Add(new Object[] { null, "dee", 1.0, null });
        t.RejectChanges();
        assertEquals(1000.0, bob.getItem("salary"));
        assertEquals(2, t.getRows().getCount());

        // A deleted row stays in Rows, marked Deleted, until AcceptChanges removes it, which is
        // when the count drops from 2 to 1.
        t.getRows().getItem(1).Delete();
        assertEquals(DataRowState.Deleted, t.getRows().getItem(1).getRowState());
        assertEquals("ann", t.GetChanges(DataRowState.Deleted).getRows().getItem(0).getItem("name"));
        t.AcceptChanges();
        assertEquals(1, t.getRows().getCount());

        DataTable copy = (DataTable) t.clone();
        copy.ImportRow(bob);
        assertEquals(DataRowState.Added, copy.getRows().getItem(0).getRowState());
        // Passing true accepts the loaded row at once, so it is Unchanged, and its bonus is
        // already 500.0 / 10 = 50.0.
        DataRow loaded = t.LoadDataRow(new Object[] { null, "cy", 500.0, null }, true);
        assertEquals(50.0, loaded.getItem("bonus"));
        assertEquals(DataRowState.Unchanged, loaded.getRowState());
    }

    @Test
    void rowValuesAreCheckedAgainstTheSchema() {
        DataTable t = emp();
        // Two values for three columns are too few, and a String for the Integer id column fails
        // its cast; both checks happen on Add.
        assertThrows(ArgumentException.class, () -> t.getRows().Add(new Object[] { 4, "dee" }));
        assertThrows(ClassCastException.class, () -> t.getRows().Add(new Object[] { "4", "dee", 10 }));
        t.getColumns().getItem("name").setAllowDBNull(false);
        assertThrows(NoNullAllowedException.class, () -> t.getRows().Add(new Object[] { 4, null, 10 }));
        assertThrows(DuplicateNameException.class, () -> t.getColumns().Add("name"));
        // a read-only column takes a new row's value and keeps an existing row's on accept
        t.getColumns().getItem("dept").setReadOnly(true);
        // dee is new, so its read-only dept of 30 is kept on accept, while bob's edit to 99 is
        // rolled back to 10.
        t.getRows().Add(new Object[] { 4, "dee", 30 });
        DataRow bob = t.getRows().getItem(0);
        bob.setItem("dept", 99);
        bob.EndEdit();
        t.AcceptChanges();
        assertEquals(10, bob.getItem("dept"));
        assertEquals(30, t.getRows().getItem(3).getItem("dept"));
        // After Delete the current version is gone, so reading it throws, but the Original version
        // still returns bob.
        assertThrows(DeletedRowInaccessibleException.class, () -> {
            bob.Delete();
            bob.getItem("name");
        });
        assertEquals("bob", bob.getItem("name", DataRowVersion.Original));
    }

    // Select with a filter, a sort and a row-state filter.
    @Test
    void selectsWithFilterSortAndRowState() throws Exception {
        DataTable t = emp();
        // The number of handlers on the table before any select, compared again at the end.
        int handlers = t._evtHFCCollection.size();
        assertEquals("cy,bob", names(t.Select("dept = 10", "name desc")));
        // id % 2 = 0 picks ann (id 2) and the or adds cy; sorting by id descending puts cy before
        // ann.
        assertEquals("cy,ann", names(t.Select("id % 2 = 0 or name = 'cy'", "id desc, name")));
        // toUpperCase is found in the default function class without a prefix, and !(id < 3)
        // leaves only id 3, so cy alone.
        assertEquals("cy", names(t.Select("toUpperCase(name) = \"CY\" and !(id < 3)")));
        t.getRows().Add(new Object[] { 4, "dee", 20 });
        // Only dee, the one row added since the fixture was accepted, passes the Added state
        // filter.
        assertEquals("dee", names(t.Select("dept > 0", "name", DataRowState.Added)));
        t.getRows().getItem(0).Delete();
        // The deleted bob is found through the Deleted state filter, and its name is read from the
        // Original version because the current one is gone.
        assertEquals("bob", t.Select("dept = 10", "name", DataRowState.Deleted)[0].getItem("name", DataRowVersion.Original));
        assertThrows(ParseException.class, () -> t.Select("name = "));
        assertThrows(ParseException.class, () -> t.Select("dept = 10", "name sideways"));
        // the views that the selects made no longer follow the table's row events
        assertEquals(handlers, t._evtHFCCollection.size());
    }

    // Aggregates over an expression with a filter.
    @Test
    void computesAggregates() throws Exception {
        DataTable t = emp();
        // The sum of ids 1, 2 and 3 is 6, and count over dept = 10 finds bob and cy.
        assertEquals(6.0, ((Number) t.Compute("sum(id)", "id > 0")).doubleValue());
        assertEquals(2, ((Number) t.Compute("count(id)", "dept = 10")).intValue());
        assertEquals(2, ((Number) t.Compute("avg(id * 1)", "true")).intValue());
        // The max of dept * 1.5 is 20 * 1.5 = 30; min on strings compares them, so ann comes
        // first.
        assertEquals(30, ((Number) t.Compute("max(dept * 1.5)", "true")).intValue());
        assertEquals("ann", t.Compute("min(name)", "true"));
        // The variance of 1, 2, 3 is (1 + 0 + 1) / (3 - 1) = 1, the n - 1 form, and stdev is its
        // square root, also 1.
        assertEquals(1.0, ((Number) t.Compute("var(id)", "true")).doubleValue(), 1e-9);
        assertEquals(1.0, ((Number) t.Compute("stdev(id)", "true")).doubleValue(), 1e-9);
        // An expression with no aggregate function is rejected.
        assertThrows(ArgumentException.class, () -> t.Compute("id", "true"));
    }

    // The average keeps its fraction.
    @Test
    void averageKeepsFractions() throws Exception {
        // Ids 1 and 2 average to 1.5 rather than being cut to the integer 1.
        assertEquals(1.5, ((Number) emp().Compute("avg(id)", "id < 3")).doubleValue(), 1e-9);
    }

    // Views, indexes, primary key lookup.
    @Test
    void viewsIndexesAndPrimaryKey() throws Exception {
        DataTable t = emp();
        // With id as primary key, Rows.get looks a row up by key value, not by position: key 2 is
        // ann, and key 9 is absent and gives null.
        t.setPrimaryKey(new DataColumn[] { t.getColumns().getItem("id") });
        assertEquals("ann", t.getRows().get(2).getItem("name"));
        assertNull(t.getRows().get(9));
        assertTrue(t.getRows().Contains(3));

        DataView view = new DataView(t, "dept = 10", "name", DataRowState.Any);
        assertEquals(2, view.getCount());
        // With no filter and a sort on dept, FindRows searches the sort key, so 10 matches bob and
        // cy.
        DataView byDept = new DataView(t, null, "dept", DataRowState.Any);
        assertEquals(2, byDept.FindRows(10).length);
        assertEquals(2, new DataView(t, "dept = 10", "name", DataViewRowState.CurrentRows).getCount());

        // the view and the key index take new rows once they are accepted
        t.getRows().Add(new Object[] { 4, "al", 10 });
        t.AcceptChanges();
        // Once accepted, al (dept 10) joins both the view and the key index, and sorting by name
        // puts al before bob and cy.
        assertEquals(3, view.getCount());
        assertEquals("al", t.getRows().get(4).getItem("name"));
        assertEquals("al", ((DataRow) first(view)).getItem("name"));
        view.setSort("name desc");
        // Reversing the sort puts cy first; the filter id > 2 then keeps cy (3) and al (4).
        assertEquals("cy", ((DataRow) first(view)).getItem("name"));
        view.setRowFilter("id > 2");
        assertEquals(2, view.getCount());
        assertThrows(ParseException.class, () -> view.setRowFilter("id >"));
    }

    // A view whose filter was changed takes new rows only if they pass; an edit that flips the
    // filter but keeps the sort key moves the row in or out; an edited row leaves once deleted.
    @Test
    void viewRefiltersAddedAndEditedRows() throws Exception {
        DataTable t = emp();
        DataView view = new DataView(t, "dept = 10", "name", DataRowState.Any);
        // The filter switches to dept 20 before any rows are added, so the new rows are checked
        // against it: al (20) joins, bo (10) does not, and the view reads al, ann.
        view.setRowFilter("dept = 20");
        t.getRows().Add(new Object[] { 4, "al", 20 });
        t.getRows().Add(new Object[] { 5, "bo", 10 });
        t.AcceptChanges();
        assertEquals("al,ann", names(rows(view)));

        // The rows by index are bob, ann, cy, al and bo; ann moves to dept 10 and leaves the view,
        // while cy moves to 20 and enters it.
        DataRow ann = t.getRows().getItem(1);
        ann.setItem("dept", 10);
        ann.EndEdit();
        DataRow cy = t.getRows().getItem(2);
        cy.setItem("dept", 20);
        cy.EndEdit();
        t.AcceptChanges();
        assertEquals("al,cy", names(rows(view)));
        cy.Delete();
        t.AcceptChanges();
        assertEquals("al", names(rows(view)));
        // With cy removed on accept, index 2 now holds al, which is renamed and deleted before the
        // accept, leaving the view empty.
        DataRow al = t.getRows().getItem(2);
        al.setItem("name", "ax");
        al.EndEdit();
        al.Delete();
        t.AcceptChanges();
        assertEquals(0, view.getCount());
    }

    private static DataRow[] rows(DataView view) {
        List<DataRow> rows = new ArrayList<>();
        // Walks the view in its own sort order, which is the order names then reports.
        for (IEnumerator e = view.getEnumerator(); e.MoveNext();) rows.add((DataRow) e.getCurrent());
        return rows.toArray(new DataRow[0]);
    }

    private static Object first(DataView view) {
        IEnumerator e = view.getEnumerator();
        // The test fails here on an empty view instead of going on with no row.
        assertTrue(e.MoveNext());
        return e.getCurrent();
    }

    // Constraints, relations and change events.
    @Test
    void constraintsRelationsAndEvents() throws Exception {
        DataTable t = emp();
        // Add accepts the duplicate name bob, and the unique constraint rejects it only at
        // AcceptChanges.
        t.getColumns().getItem("name").setUnique(true);
        t.getRows().Add(new Object[] { 4, "bob", 20 });
        assertThrows(ConstraintException.class, t::AcceptChanges);
        DataTable k = emp();
        k.setPrimaryKey(new DataColumn[] { k.getColumns().getItem("id") });
        k.getRows().Add(new Object[] { 2, "dup", 10 });
        assertThrows(ConstraintException.class, k::AcceptChanges);

        DataTable d = dept();
        DataTable e = emp();
        // The relation ties dept.dept to emp.dept: ops (10) has two children, bob and cy, and
        // ann's parent is dev (20).
        DataRelation staff = new DataRelation("staff", d.getColumns().getItem("dept"), e.getColumns().getItem("dept"));
        assertEquals(2, staff.GetChildRows(d.getRows().getItem(0)).length);
        assertEquals("dev", staff.GetParentRow(e.getRows().getItem(1)).getItem("title"));

        // Registered on the parent table, the foreign key carries the change of ops from 10 to 11
        // into emp, so bob and cy then read dept 11.
        d.getConstraints().Add(new ForeignKeyConstraint(d.getColumns().getItem("dept"), e.getColumns().getItem("dept")));
        DataRow ops = d.getRows().getItem(0);
        ops.setItem("dept", 11);
        ops.EndEdit();
        d.AcceptChanges();
        e.AcceptChanges();
        assertEquals("bob,cy", names(e.Select("dept = 11", "name")));
        // Deleting dev also removes its child ann once both tables are accepted, leaving bob and
        // cy.
        d.getRows().getItem(1).Delete();
        d.AcceptChanges();
        e.AcceptChanges();
        assertEquals("bob,cy", names(e.Select("id > 0", "name")));

        List<String> seen = new ArrayList<>();
        IEventHandler handler = new IEventHandler() {
            public void Notify(Object sender, IEvent event) { seen.add(event.getClass().getSimpleName()); }
            public boolean isEnabled() { return true; }
            public void setEnable(boolean enable) { }
        };
        // The handler subscribes by event class name, to row and column changes only.
        e.Advise(handler, new String[] { RowChangedEvent.class.getName(), ColumnChangedEvent.class.getName() });
        DataRow bob = e.getRows().getItem(0);
        bob.setItem("name", "rob");
        bob.EndEdit();
        e.AcceptChanges();
        assertEquals("RowChangedEvent", seen.get(0));
        assertTrue(seen.contains("ColumnChangedEvent"));
        // UnAdvise without event names removes the handler from every event, so adding zed
        // notifies nothing.
        e.UnAdvise(handler);
        seen.clear();
        e.getRows().Add(new Object[] { 9, "zed", 11 });
        assertTrue(seen.isEmpty());
        // a handler unadvised from the one event it took gets none
        e.Advise(handler, RowChangedEvent.class.getName());
        e.UnAdvise(handler, RowChangedEvent.class.getName());
        e.getRows().Add(new Object[] { 10, "ivy", 11 });
        assertTrue(seen.isEmpty());
    }

    // A child row without a parent, and a foreign key whose update rule is None.
    @Test
    void orphanRowsAndUpdateRuleNone() throws Exception {
        DataTable d = dept();
        DataTable e = emp();
        DataRelation staff = new DataRelation("staff", d.getColumns().getItem("dept"), e.getColumns().getItem("dept"));
        // dee's dept 30 has no row in dept, so the relation returns null.
        e.getRows().Add(new Object[] { 4, "dee", 30 });
        assertNull(staff.GetParentRow(e.getRows().getItem(3)));

        ForeignKeyConstraint fk = new ForeignKeyConstraint(d.getColumns().getItem("dept"), e.getColumns().getItem("dept"));
        // With the update rule None, changing ops from 10 to 11 leaves bob and cy at dept 10.
        fk.setUpdateRule(DataRule.None);
        d.getConstraints().Add(fk);
        DataRow ops = d.getRows().getItem(0);
        ops.setItem("dept", 11);
        ops.EndEdit();
        d.AcceptChanges();
        e.AcceptChanges();
        assertEquals("bob,cy", names(e.Select("dept = 10", "name")));
    }

    // Unique constraints and relations are found by name, and an absent name finds nothing.
    @Test
    void removesConstraintByNameAndMissesAbsentRelation() throws Exception {
        DataTable t = emp();
        t.getColumns().getItem("name").setUnique(true);
        // setUnique made one constraint, named after its column, so removing that name empties the
        // collection.
        assertEquals(1, t.getConstraints().getCount());
        t.getConstraints().Remove("name");
        assertEquals(0, t.getConstraints().getCount());
        assertNull(t.getParentRelations().getItem("none"));

        // a constraint whose column has left its table keeps a new name
        UniqueConstraint byId = new UniqueConstraint(t.getColumns().getItem("id"));
        // The constraint stays usable after its id column is removed from the table, and renaming
        // it still works.
        t.getColumns().Remove("id");
        byId.setConstraintName("byId");
        assertEquals("byId", byId.getConstraintName());
    }

    // A DataTable in an SQLResult survives serialization.
    @Test
    void sqlResultWithTableSurvivesSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SQLResult(emp()));
        }
        // The table is read back from the stream as a new object; the select and the enumeration
        // below show that its rows and their order survive.
        SQLResult back = (SQLResult) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertNull(back.getError());
        DataTable t = (DataTable) back.getValue();
        assertEquals("cy,bob", names(t.Select("dept = 10", "name desc")));
        IEnumerator rows = t.getRows().getEnumerator();
        assertTrue(rows.MoveNext());
        assertEquals("bob", ((DataRow) rows.getCurrent()).getItem("name"));
    }
}
