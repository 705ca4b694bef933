/*
 * Holds a table's columns, rows, constraints, indexes and extended properties, and tracks every
 * row added, changed or deleted in a change list until AcceptChanges or RejectChanges walks and
 * clears it. Rows report to the package-level On* hooks, which set the row state, record the row
 * in the change list or drop its edit-map entry, and fire events only while the inherited enable
 * flag is on. BeginInit, BeginLoadData and the copy methods turn that flag off, and EndInit,
 * EndLoadData and Reset turn it back on. Select, Copy and Compute pick rows by parsing filter
 * expressions or by building DataViews that filter and sort.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.Filter;
import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.SortOrder;

import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class DataTable extends EventPublisherBase implements Cloneable, Localizable {

  private static final long serialVersionUID = 1L;
  /**
   * Owning data set; it is set only through the package-level setDataSet.
   */
  private DataSet _ds;
  private ConstraintCollection _constraints = new ConstraintCollection();
  private DataRelationCollection _relations = new DataRelationCollection();
  private DataColumnCollection _columns = new DataColumnCollection(this);
  private DataRowCollection _rows = new DataRowCollection(this);
  /**
   * Rows added, changed or deleted since the last AcceptChanges or RejectChanges; the On* hooks
   * fill it and both of those methods empty it.
   */
  private DataRowCollection _rowChanges = new DataRowCollection(this);
  /**
   * Created on the first getDefaultView call, and every later call returns that same view.
   */
  private DataView _defaultView = null;
  private String _displayExpression;
  private StringPropertyMap _propertyMap = new StringPropertyMap();
  private Locale _localeInfo;
  private String _xmlNamespace;
  private DataColumn[] _primaryKey;
  private String _tableName;
  private boolean _bCaseSensitive = false;
  /**
   * Keyed by row ID; OnRowChanged and OnRowDeleted remove a row's entry on a Commit or Rollback
   * action.
   */
  private DataRowEditMap _rowEditMap = new DataRowEditMap();
  private DataTableIndexesCollection _indexes = new DataTableIndexesCollection();
  /**
   * Next row ID to hand out; getNextRowID post-increments it, so IDs run 0, 1, 2 within each
   * table.
   */
  private int _rowID = 0;

  public DataTable() {
    _rowChanges.setEnable(false);
  };

  public DataTable(String tableName) {
    _tableName = tableName;
    _rowChanges.setEnable(false);
  };

  public DataSet getDataSet() {
    return _ds;
  }

  void setDataSet(DataSet ds) {
    _ds = ds;
  }

  public boolean getCaseSensitive() {
    return _bCaseSensitive;
  };

  public void setCaseSensitive(boolean bCaseSensitive) {
    _bCaseSensitive = bCaseSensitive;
  };

  public DataRelationCollection getChildRelations() {
    return _relations;
  };

  public DataColumnCollection getColumns() {
    return _columns;
  };

  public ConstraintCollection getConstraints() {
    return _constraints;
  };

  /**
   * Later changes to the table reach callers through this same shared view object.
   */
  public DataView getDefaultView() {
    if (null == _defaultView) {
      _defaultView = new DataView(this);
    }

    return _defaultView;
  };

  public String getDisplayExpression() {
    return _displayExpression;
  };

  public void setDisplayExpression(String sDisplayExpression) {
    _displayExpression = sDisplayExpression;
  };

  public StringPropertyMap getExtendedProperties() {
    return _propertyMap;
  };

  public boolean getHasErrors() {
    return false;
  };

  public Locale getLocale() {
    return _localeInfo;
  };

  public void setLocale(Locale localeInfo) {
    _localeInfo = localeInfo;
  };

  /**
   * The minimum capacity is kept by the row collection, not by the table.
   */
  public int getMinimumCapacity() {
    return _rows.getCapacity();
  };

  public void setMinimumCapacity(int iMinimumCapacity) {
    _rows.setCapacity(iMinimumCapacity);
  };

  public String getNamespace() {
    return _xmlNamespace;
  };

  public void setNamespace(String sNamespace) {
    _xmlNamespace = sNamespace;
  };

  public DataRelationCollection getParentRelations() {
    return _relations;
  };

  public String getPrefix() {
    return _xmlNamespace;
  };

  public void setPrefix(String sPrefix) {
    _xmlNamespace = sPrefix;
  };

  public DataColumn[] getPrimaryKey() {
    return _primaryKey;
  };

  /**
   * Columns are compared by reference and in order, so setting [a,b] again adds nothing, while
   * [b,a] becomes a new key. A changed key is stored as given and gets a new unique index
   * (duplicates false); indexes added for earlier keys stay in the collection. Once a key is set,
   * columns must not be null, because its length is read.
   */
  public void setPrimaryKey(DataColumn[] columns) {
    boolean sameCols = (null != _primaryKey)
        && (_primaryKey.length == columns.length);
    if (sameCols) {
      for (int i = 0; i < columns.length; i++) {
        if (_primaryKey[i] != columns[i]) {
          sameCols = false;
          break;
        }
      }
    }
    if (!sameCols) {
      _primaryKey = columns;
      this.getIndexes().Add(new DataTableIndex(_primaryKey, false));
    }
  };

  public DataRowCollection getRows() {
    return _rows;
  };

  public String getTableName() {
    return _tableName;
  };

  public void setTableName(String sTableName) {
    _tableName = sTableName;
  };

  /**
   * Constraints are enforced before any row is committed. Each changed row then commits itself;
   * Added and Modified rows fire a Commit event and become Unchanged, while Deleted rows leave the
   * row collection.
   */
  public void AcceptChanges() throws NoNullAllowedException, ArgumentException,
      ConstraintException {
    // Update related tables first.
    updateRelatedTables();

    IEnumerator enumer = _rowChanges.getEnumerator();
    while (enumer.MoveNext()) {
      DataRow changedRow = (DataRow) enumer.getCurrent();
      // The state is read before the row's own AcceptChanges, because that call may change it, and
      // the switch needs the state the row had before committing.
      int prevStateRow = changedRow.getRowState();
      changedRow.AcceptChanges();

      switch (prevStateRow) {
        case DataRowState.Added:
        case DataRowState.Modified:
          FireEvent(new RowChangedEvent(DataRowAction.Commit, changedRow));
          changedRow.setRowState(DataRowState.Unchanged);

          break;
        case DataRowState.Deleted:
          _rows.InternalRemove(changedRow);
          break;
        default:
          break;
      }
    }

    // The list is cleared only after the loop, so the enumerator is not disturbed mid-walk.
    _rowChanges.Clear();
  };

  /**
   * Calls enforceConstraint on every constraint in the table's own collection.
   */
  private void updateRelatedTables() {
    IEnumerator enumer = _constraints.getEnumerator();
    while (enumer.MoveNext()) {
      Constraint cstr = (Constraint) enumer.getCurrent();
      cstr.enforceConstraint();
    }

  }

  /**
   * Turning the enable flag off stops events from the On* hooks; row states and the change list
   * are still updated. EndInit turns the flag back on.
   */
  public void BeginInit() {
    setEnable(false);
  };

  public void BeginLoadData() {
    setEnable(false);
  };

  /**
   * Indexes are emptied before the rows so that no index still holds removed rows.
   */
  public void Clear() throws InvalidConstraintException {
    IEnumerator enumer = this.getIndexes().getEnumerator();
    while (enumer.MoveNext()) {
      ((DataTableIndex) enumer.getCurrent()).Clear();
    }
    this.getRows().Clear();
  };

  /**
   * Only the columns are cloned: the result has no rows, no table name, no primary key and no
   * constraints.
   */
  public Object clone() {
    DataTable clonedTable = cloneSchema(null);

    return clonedTable;
  }

  /**
   * Row values are copied by position into new rows, and a row that fails to copy is skipped.
   * AcceptChanges then commits the new rows, so every copied row ends Unchanged.
   */
  public DataTable Copy() {
    DataTable clonedTable = cloneSchema(null);

    IEnumerator rowsEnumerator = _rows.getEnumerator();
    // Events are off while loading, but OnRowChanged still records each added row, which lets the
    // AcceptChanges below commit them.
    clonedTable.setEnable(false);

    while (rowsEnumerator.MoveNext()) {
      try {
        DataRow thisRow = (DataRow) rowsEnumerator.getCurrent();
        DataRow newRow = clonedTable.NewRow();
        newRow.setItemArray(thisRow.getItemArray());
        clonedTable.getRows().Add(newRow);
      }
      catch (Exception e) {
      }
    }
    clonedTable.AcceptChanges();
    clonedTable.setEnable(true);

    return clonedTable;
  }

  /**
   * With all defaults (limit -1 and null cols, filter and order) this table itself is returned,
   * not a copy. A limit of -1 or above the match count takes every match: with 10 matches, 3 takes
   * the first 3 in sort order and 20 takes all 10. A limit of 0 or another negative value gives an
   * empty table.
   */
  public DataTable Copy(int limit, String[] cols, Filter filter, SortOrder so)
      throws ParseException {

    if ((limit == -1) && (cols == null) && (filter == null) && (so == null)) {
      return this;
    }

    // When cols is given, only those columns are cloned, looked up by name and kept in the given
    // order.
    DataTable resultTable = cloneSchema(cols);

    DataRow[] selRows = Select(filter, so);

    resultTable.setEnable(false);

    // Copy only selected rows
    if (limit == -1 || limit > selRows.length) {
      limit = selRows.length;
    }

    for (int i = 0; i < limit; i++) {
      DataRow newRow = resultTable.NewRow();
      newRow.Copy(selRows[i], cols);
      resultTable.getRows().Add(newRow);
    }
    resultTable.AcceptChanges();
    resultTable.setEnable(true);

    return resultTable;
  }

  /**
   * Behaves like the overload without aliases, which it calls when aliases is null, except that
   * the map is passed on to the alias-aware Select.
   */
  public DataTable Copy(int limit, String[] cols, Filter filter, SortOrder so,
      Map aliases) throws ParseException {
    if (aliases == null) {
      return (Copy(limit, cols, filter, so));
    }

    if ((limit == -1) && (cols == null) && (filter == null) && (so == null)) {
      return this;
    }

    DataTable resultTable = cloneSchema(cols);

    DataRow[] selRows = Select(filter, so, aliases);

    resultTable.setEnable(false);

    // Copy only selected rows
    if (limit == -1 || limit > selRows.length) {
      limit = selRows.length;
    }

    for (int i = 0; i < limit; i++) {
      DataRow newRow = resultTable.NewRow();
      newRow.Copy(selRows[i], cols);
      resultTable.getRows().Add(newRow);
    }
    resultTable.AcceptChanges();
    resultTable.setEnable(true);

    return resultTable;
  }

  public boolean Equals(Object obj) {
    return false;
  }

  /**
   * Computes the given aggregate expression on the rows that match the passed
   * filter criteria.
   * 
   * @param expression
   *          the aggregate function to be computed
   * @param filter
   *          the applied filter criteria
   * @return the result of the expression
   * @throws ArgumentException
   *           one of the specified arguments is invalid
   */
  public Object Compute(String expression, String filter)
      throws ArgumentException, ParseException {
    // The function name is the text before the first "(", and its argument is the text between
    // that "(" and the last ")". "Sum(Price*2)" gives "Sum" applied to "Price*2" over the filtered
    // rows. With no "(", or no ")" after it, an ArgumentException is thrown.
    DataRow[] selRows = Select(filter);
    // Parse expression.
    int firstParenPos = expression.indexOf("(");

    if (firstParenPos != -1) {
      // Check if we have aggregate functions in the expression
      String agfSig = expression.substring(0, firstParenPos);
      AggregateObject ag = AggregateObject.Create(agfSig);
      int lastParenPos = expression.lastIndexOf(")");

      if (lastParenPos > firstParenPos) {
        String rowExpr = expression.substring(firstParenPos + 1, lastParenPos);
        return (ag.Compute(rowExpr, selRows));
      }
    }

    throw new ArgumentException("Expression needs to resolve to an aggregate function", "expression");
  }

  public void EndInit() {
    setEnable(true);
  };

  public void EndLoadData() {
    setEnable(true);
  };

  public DataTable GetChanges() {
    return GetChanges(DataRowState.Any);
  };

  /**
   * rowState is a bit mask; a row is taken if it shares any bit with it, e.g. 12 takes rows in
   * state 4 or 8. Values are copied by column position into a table with the same schema (a deleted
   * row's original values), and a row that fails to copy is skipped.
   */
  public DataTable GetChanges(int rowState) {
    // The clone has the same columns and no rows, so positions line up with the source row.
    DataTable changesTable = (DataTable) clone();

    IEnumerator enumer = _rowChanges.getEnumerator();
    while (enumer.MoveNext()) {
      DataRow changedRow = (DataRow) enumer.getCurrent();
      // Any of the requested row states matches.
      if ((changedRow.getRowState() & rowState) != 0) {
        DataRow row = changesTable.NewRow();
        try {
          for (int i = 0; i < changesTable.getColumns().getCount(); i++) {
            row.setItem(i, changedRow.getRowState() == DataRowState.Deleted
                ? changedRow.getItem(i, DataRowVersion.Original) : changedRow.getItem(i));
          }
          changesTable.getRows().Add(row);
        }
        catch (Exception e) {
        }
      }
    }

    return changesTable;
  }

  /**
   * Only rows in the change list are checked, so rows with no pending change are never returned.
   */
  public DataRow[] GetErrors() {
    Vector errorRows = new Vector();

    IEnumerator enumer = _rowChanges.getEnumerator();
    while (enumer.MoveNext()) {
      DataRow cRow = (DataRow) enumer.getCurrent();
      if (cRow.hasErrors()) {
        errorRows.add(cRow);
      }
    }

    return (DataRow[]) errorRows.toArray(new DataRow[0]);
  };

  /**
   * Values are copied by position for as many columns as this table has, so the source row needs
   * at least that many. The new row is forced to Added after it is added.
   */
  public void ImportRow(DataRow row) throws ArgumentNullException,
      ArgumentException, ConstraintException, NoNullAllowedException {
    DataRow importRow = NewRow();

    for (int i = 0; i < getColumns().getCount(); i++) {
      importRow.setItem(i, row.getItem(i));
    }

    _rows.Add(importRow);
    importRow.setRowState(DataRowState.Added);
  }

  /**
   * With fAcceptChanges true, every pending change in the table is committed, not only this row.
   * If a DeletedRowInaccessibleException is thrown, it is swallowed and the row is still returned.
   */
  public DataRow LoadDataRow(Object[] values, boolean fAcceptChanges)
      throws ArgumentException, NoNullAllowedException, ConstraintException {
    DataRow loadRow = NewRow();

    try {
      loadRow.setItemArray(values);
      getRows().Add(loadRow);

      if (fAcceptChanges) {
        AcceptChanges();
      }
    }
    catch (DeletedRowInaccessibleException e) {
    }
    return loadRow;
  }

  public DataRow NewRow() {
    // Create a new row...
    DataRow newRow = new DataRow(this);

    return newRow;
  }

  /**
   * Added rows leave the row collection. Every changed row, deleted ones included, is rolled back
   * and set Unchanged, and deleted rows stay in the collection.
   */
  public void RejectChanges() {
    IEnumerator enumer = _rowChanges.getEnumerator();
    while (enumer.MoveNext()) {
      DataRow changedRow = (DataRow) enumer.getCurrent();
      if (changedRow.getRowState() == DataRowState.Added) _rows.InternalRemove(changedRow);
      changedRow.RejectChanges();
      changedRow.setRowState(DataRowState.Unchanged);
    }
    _rowChanges.Clear();
  }

  /**
   * Rolls back pending changes and turns events back on, ending any BeginInit or BeginLoadData.
   */
  public void Reset() {
    RejectChanges();
    setEnable(true);
  }

  /**
   * Returns every row in collection order in an array sized from the row count, with no filter or
   * state check.
   */
  public DataRow[] Select() {
    DataRow[] selRows = new DataRow[_rows.getCount()];

    IEnumerator enumer = _rows.getEnumerator();
    int i = 0;
    while (enumer.MoveNext()) {
      selRows[i++] = (DataRow) enumer.getCurrent();
    }

    return selRows;
  }

  /**
   * The filter is parsed once and evaluated per row. Each result is cast to Boolean, so an
   * expression that does not give a Boolean throws there. The initial capacity of half the row
   * count is only a sizing guess.
   */
  public DataRow[] Select(String sFilter) throws ParseException {
    Vector selRows = new Vector(_rows.getCount() / 2);

    CompiledExpression cExp = ExpressionGrammar.parse(sFilter);

    IEnumerator enumer = _rows.getEnumerator();
    while (enumer.MoveNext()) {
      DataRow cRow = (DataRow) enumer.getCurrent();

      Boolean result = (Boolean) EvaluateRowFilter.evaluate(cRow, cExp);
      if (result.booleanValue() == true) {
        selRows.add(cRow);
      }
    }

    return (DataRow[]) selRows.toArray(new DataRow[0]);
  }

  public DataRow[] Select(String sFilter, String sOrder) throws ParseException {
    return Select(sFilter, sOrder, DataRowState.Any);
  }

  public DataRow[] Select(String sFilter, String sOrder, Map aliases)
      throws ParseException {
    return Select(sFilter, sOrder, DataRowState.Any, aliases);
  }
  
  /**
   * A temporary DataView applies the filter, sort and row-state mask. The result array is sized
   * from the view's index and filled from it.
   */
  public DataRow[] Select(String sFilter, String sOrder, int rowState)
      throws ParseException {
    DataView dv = new DataView(this, sFilter, sOrder, rowState);
    DataRow[] rows = new DataRow[dv.getIndex().getCount()];
    dv.Dispose();
    return ((DataRow[]) dv.getIndex().CopyTo(rows, 0));
  }

  public DataRow[] Select(String sFilter, String sOrder, int rowState, Map aliases)
      throws ParseException {
    DataView dv = new DataView(this, sFilter, sOrder, rowState, aliases);
    DataRow[] rows = new DataRow[dv.getIndex().getCount()];
    dv.Dispose();
    return ((DataRow[]) dv.getIndex().CopyTo(rows, 0));
  }

  /**
   * A null filter passes a null compiled expression to the view; otherwise the Filter is compiled
   * once.
   */
  public DataRow[] Select(Filter filter, SortOrder order) throws ParseException {
    CompiledExpression cExpFilter = filter != null ? filter.Compile() : null;

    DataView dv = new DataView(this, cExpFilter, order,
        DataRowState.Any);
    DataRow[] rows = new DataRow[dv.getIndex().getCount()];
    dv.Dispose();
    return ((DataRow[]) dv.getIndex().CopyTo(rows, 0));
  }

  public DataRow[] Select(Filter filter, SortOrder order, Map aliases)
      throws ParseException {
    CompiledExpression cExpFilter = filter != null ? filter.Compile() : null;

    DataView dv = new DataView(this, cExpFilter, order,
        DataRowState.Any, aliases);
    DataRow[] rows = new DataRow[dv.getIndex().getCount()];
    dv.Dispose();
    return ((DataRow[]) dv.getIndex().CopyTo(rows, 0));
  }
  
  public DataRow[] Select(CompiledExpression filter, SortOrder order)
      throws ParseException {

    DataView dv = new DataView(this, filter, order,
        DataRowState.Any);
    DataRow[] rows = new DataRow[dv.getIndex().getCount()];
    dv.Dispose();
    return ((DataRow[]) dv.getIndex().CopyTo(rows, 0));
  }

  /**
   * Java string concatenation turns a null display expression into "null", so table "Jobs" with no
   * display expression prints "Jobsnull".
   */
  public String toString() {
    return this.getTableName() + this.getDisplayExpression();
  }

  /**
   * Only a column with an expression is refreshed. The expression is parsed once, and each row's
   * value becomes its evaluation for that row. A row whose setItem throws ArgumentException or
   * NoNullAllowedException keeps its old value.
   */
  void RefreshData(DataColumn dc) throws ParseException {
    String expr = dc.getExpression();
    if (expr != null) {

      CompiledExpression cExpr = ExpressionGrammar.parse(dc.getExpression());

      IEnumerator enumer = _rows.getEnumerator();
      while (enumer.MoveNext()) {
        try {
          DataRow currentRow = (DataRow) enumer.getCurrent();
          currentRow.setItem(dc, EvaluateRowFilter
              .evaluate(currentRow, cExpr));
        }
        catch (ArgumentException e) {
        }
        catch (NoNullAllowedException e) {
        }
      }
    }
  }

  /**
   * An empty cols array is treated like null and clones every column. Each column is cloned, so
   * the two tables do not share column objects.
   */
  DataTable cloneSchema(String[] cols) {
    DataTable clonedTable = new DataTable();

    if ((cols != null) && (cols.length != 0)) {

      // if cols not null - clone only the specified columns
      for (int i = 0; i < cols.length; i++) {
        DataColumn col = getColumns().getItem(cols[i]);

        clonedTable.getColumns().Add((DataColumn) col.clone());
      }

    }
    else {

      // if cols null clone all columns
      for (int i = 0; i < getColumns().getCount(); i++) {
        DataColumn col = getColumns().getItem(i);
        clonedTable.getColumns().Add((DataColumn) col.clone());
      }
    }
    return clonedTable;
  }

  DataRowEditMap getRowEditMap() {
  	return _rowEditMap;
  }

	DataRowCollection getRowsChanged() {
		return _rowChanges;
	}
  
  public DataTableIndexesCollection getIndexes() {
    return _indexes;
  }

  /**
   * An index with the same columns and duplicates flag is reused; otherwise a new one is created
   * and registered.
   */
  public DataTableIndex CreateIndex(DataColumn[] columns, boolean duplicates)throws ConstraintException {
    DataTableIndex index = _indexes.getItem(columns, duplicates);
    if (index == null) {
      index = new DataTableIndex(columns, duplicates);
      _indexes.Add(index);
    }
    return index;
  }

  /**
   * The table is passed to the index so that it can resolve the column names.
   */
  public DataTableIndex CreateIndex(String[] columnNames, boolean duplicates)throws ConstraintException {
    DataTableIndex index = _indexes.getItem(columnNames, duplicates);
    if (index == null) {
      index = new DataTableIndex(this, columnNames, duplicates);
      _indexes.Add(index);
    }
    return index;
  }

  /**
   * Lookup is by name only, so an existing constraint is returned as it is, whatever its columns.
   */
  public UniqueConstraint CreateUniqueConstraint(String name, DataColumn[] columns) {
  	UniqueConstraint cstr = (UniqueConstraint)_constraints.getItem(name);
  	if (cstr == null) {
  		cstr = new UniqueConstraint(name, columns);
  		_constraints.Add(cstr);
  	}
  	return cstr;
  }
  
  void OnRowChanging(DataRow row, int action) {
    if (isEnabled()) {
      FireEvent(new RowChangingEvent(action, row));
    }
  }

  /**
   * Commit and Rollback actions drop the row's edit-map entry instead of recording the row. Every
   * other action adds the row to the change list, even when events are off.
   */
  void OnRowChanged(DataRow row, int action) {
    // An added row is Added, and a changed Unchanged row Modified, until AcceptChanges.
    if (action == DataRowAction.Add) row.setRowState(DataRowState.Added);
    else if (action == DataRowAction.Change && row.getRowState() == DataRowState.Unchanged) row.setRowState(DataRowState.Modified);
    if ((action != DataRowAction.Commit) && (action != DataRowAction.Rollback)) {
      _rowChanges.Add(row);
    } else {
    	getRowEditMap().remove(row.getRowID());
    }

    if (isEnabled()) {
      FireEvent(new RowChangedEvent(action, row));
    }
  }

  /**
   * The event fires before the state changes, so listeners still see the row's previous state. The
   * row is then marked Deleted and recorded for AcceptChanges or RejectChanges.
   */
  void OnRowDeleting(DataRow row, int action) {
    if (isEnabled()) {
      FireEvent(new RowDeletingEvent(action, row));
    }

    // Change the row state to deleted.
    row.setRowState(DataRowState.Deleted);

    // Add this row to the change list.
    _rowChanges.Add(row);
  }

  /**
   * The row is marked Deleted again, even if OnRowDeleting already did so. Commit and Rollback
   * also drop its edit-map entry.
   */
  void OnRowDeleted(DataRow row, int action) {
    // Change the row state to deleted.
    row.setRowState(DataRowState.Deleted);

    if ((action == DataRowAction.Commit) || (action == DataRowAction.Rollback)) {
    	getRowEditMap().remove(row.getRowID());
    }

    if (isEnabled()) {
      FireEvent(new RowDeletedEvent(action, row));
    }
  }

  void OnColumnChanging(DataColumn col, DataRow row, Object proposedValue) {
    if (isEnabled()) {
      FireEvent(new ColumnChangingEvent(col, row, proposedValue));
    }
  }

  /**
   * The row becomes Modified whatever its prior state was, before listeners are told.
   */
  void OnColumnChanged(DataColumn col, DataRow row, Object proposedValue) {
    row.setRowState(DataRowState.Modified);
    if (isEnabled()) {
      FireEvent(new ColumnChangedEvent(col, row, proposedValue));
    }
  }
  
  /**
   * Returns the current value and then increments it.
   */
  int getNextRowID() {
  	return _rowID++;
  }
}
