/*
 * Holds one table row's column values and routes reads, writes and edit calls through a
 * replaceable mode object: normal, edit, delete or copy. Committed values live in each column's
 * DataRowValue, while current and proposed values of edited columns sit in the owning table's row
 * edit map under the row ID. A write in normal mode opens an edit and stores a converted proposed
 * value. EndEdit copies proposed to current and recomputes expression columns, and AcceptChanges
 * then checks unique constraints and makes proposed values the new originals. Changes, deletions,
 * commits and rollbacks are reported to the table through its OnRow and OnColumn callbacks.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.ISymbol;
import com.ca.BrightStor.SQL.Parser.ISymbolResolver;
import com.ca.BrightStor.SQL.Parser.SymbolType;

import java.io.Serializable;
import java.util.Vector;

/**
 * Extends Enabler so each mode constructor can call setEnable: the row is enabled only while a
 * RowNormalMode is installed, and disabled in edit, delete and copy modes.
 */
public class DataRow extends Enabler implements ISymbolResolver
{

  /**
   * A mode decides what the row's public calls do, and changes the row's behaviour by assigning a
   * new mode to _mode, so later calls reach the new object.
   */
  private interface IRowMode extends Serializable
  {
    public void beginEdit();
    public void endEdit();
    public void cancelEdit();
    public void acceptChanges();
    public void rejectChanges();
    public Object getItem(int index);
    public Object getItem(int index, int version);
    public void setItem( int index, Object value );
    public void delete();
  }

  private class RowNormalMode implements IRowMode
  {
    private static final long serialVersionUID = 1L;
    public RowNormalMode()
    {
    	setEnable(true);
    }
    public void acceptChanges()
    {
    }
    public void rejectChanges()
    {
    }
    public Object getItem(int index)
    {
      // Outside an edit a read gives the current value, which is the edit map's current entry when
      // the column has one and the committed original otherwise.
      return _values.getItem( index ).getCurrent();
    }
    public Object getItem(int index, int version)
    {
      // the proposed version only exists while editing
      if (version == DataRowVersion.Proposed) throw new VersionNotFoundException();
      return _values.getItem(index).get(version);
    }
    public void setItem( int index, Object value )
    {
      // beginEdit replaces _mode, so the next line reaches the new RowEditMode and stores the
      // value as proposed; calling this.setItem instead would recurse.
      beginEdit();
      _mode.setItem( index, value );
    }
    public void beginEdit()
    {
      // Only switches mode; nothing is written to the edit map until a column is set.
      _mode = new RowEditMode();
    }
    public void endEdit()
    {
    }
    public void cancelEdit()
    {
    }
    public void delete()
    {
      // Values and row state stay as they are; the delete mode's delete only raises OnRowDeleting,
      // and the commit or rollback comes later through AcceptChanges or RejectChanges.
      _mode = new RowDeleteMode();
      _mode.delete();
    }
  }

  private class RowEditMode implements IRowMode
  {
    private static final long serialVersionUID = 1L;
    public RowEditMode()
    {
    	setEnable(false);
    }
    public void acceptChanges()
    {
      // endEdit runs first so current values and expression columns are settled before constraints
      // are checked; a ConstraintException from enforceConstraints leaves the row in edit mode
      // with no original changed.
      endEdit();
      enforceConstraints();
      // Errors are cleared here so hasErrors afterwards reports only nulls rejected by this
      // commit; such a rejection still ends in normal mode with a Commit notification.
      clearErrors();
      for( int i = 0; i < _values.size(); i++ )
        if( isDirty(i) ) _values.getItem( i ).acceptChange();
      _mode = new RowNormalMode();
      _table.OnRowChanged( DataRow.this, DataRowAction.Commit );
    }
    public void rejectChanges()
    {
      // cancelEdit drops the row's edit-map entry and installs normal mode before the table hears
      // of the rollback.
      cancelEdit();
      _table.OnRowChanged( DataRow.this, DataRowAction.Rollback );
      _mode = new RowNormalMode();
    }
    /**
     * An edited column reads its proposed value, any other its current one.
     */
    public Object getItem(int index)
    {
      return isDirty( index ) ? _values.getItem( index ).getProposed() : _values.getItem( index ).getCurrent();
    }
    public void setItem( int i, Object value )
    {
      // Goes to DataRowValue.setProposed, which converts the value to the column type and records
      // it in the table's edit map.
      _values.getItem( i ).setProposed( value );
    }
    public void beginEdit()
    {
    }
    public void endEdit()
    {
      // Changing and Changed events fire only when some column has an edit item and the state is
      // not Detached, so a Detached row is edited without row events.
      if( isDirty() && _state != DataRowState.Detached ) _table.OnRowChanging( DataRow.this, DataRowAction.Change );
      DataColumnCollection columns = _table.getColumns();
      for( int i = 0; i < _values.size(); i++ ) {
        // Expression columns are skipped here because their value is recomputed below rather than
        // taken from what was proposed.
        if( columns.getItem( i ).getExpression() == null && isDirty(i) ) _values.getItem( i ).acceptProposed();
      }
      // Expressions run after the plain columns are settled, in column order, each result stored
      // as proposed and then accepted into current. calculateAfter resolves column names through
      // this row's getItem, which in edit mode reads the proposed value of edited columns.
      for( int i = 0; i < columns.getCount(); i++ )
      {
        DataColumn column = columns.getItem( i );
        if( column.getExpression() != null )
        {
          _values.getItem( i ).setProposed( calculateAfter( column.getCompiledExpression()) );
          _values.getItem( i ).acceptProposed();
        }
      }
      if( isDirty() && _state != DataRowState.Detached ) _table.OnRowChanged( DataRow.this, DataRowAction.Change );
    }
    public void cancelEdit()
    {
      // Current values go back to the original first, then the whole edit entry of the row is
      // removed from the table's map, so isDirty is false for every column afterwards.
      for( int i = 0; i < _values.size(); i++ )
        _values.getItem( i ).rejectProposed();
      clearErrors();
      _table.getRowEditMap().remove( _rowID );
      _mode = new RowNormalMode();
    }
    public void delete()
    {
      _mode = new RowDeleteMode();
      _mode.delete();
    }
    public Object getItem(int index, int version) {
    	// Unlike normal mode, Proposed is readable here; it throws VersionNotFoundException only
    	// for a column without an edit item.
    	return _values.getItem(index).get(version);
    }
  }

  /**
   * A deleted row rejects every read but of its original version, and every write and edit, with
   * DeletedRowInaccessibleException. Only delete, accept and reject work.
   */
  private class RowDeleteMode implements IRowMode
  {
    private static final long serialVersionUID = 1L;
    public RowDeleteMode()
    {
    	setEnable(false);
    }
    public void acceptChanges()
    {
      // Only the mode is reset before the table is told; the row's values and state are not
      // changed here.
      _mode = new RowNormalMode();
      _table.OnRowDeleted( DataRow.this, DataRowAction.Commit );
    }
    public void rejectChanges()
    {
      _mode = new RowNormalMode();
      _table.OnRowDeleted( DataRow.this, DataRowAction.Rollback );
    }
    public Object getItem(int index)
    {
      throw new DeletedRowInaccessibleException();
    }
    public void setItem( int index, Object value )
    {
      throw new DeletedRowInaccessibleException();
    }
    public void beginEdit()
    {
      throw new DeletedRowInaccessibleException();
    }
    public void endEdit()
    {
      throw new DeletedRowInaccessibleException();
    }
    public void cancelEdit()
    {
      throw new DeletedRowInaccessibleException();
    }
    public void delete()
    {
      // Calling Delete again on a deleted row raises OnRowDeleting again; nothing else changes.
      _table.OnRowDeleting( DataRow.this, DataRowAction.Delete );
    }
    public Object getItem(int index, int version) {
      if (version == DataRowVersion.Original) return _values.getItem(index).getOriginal();
      throw new DeletedRowInaccessibleException();
    }
  }

  /**
   * Installed only by Copy. Writes go straight to each column's original, skipping type
   * conversion, the edit map and table events, and a versioned read returns the original whatever
   * version is asked for.
   */
  private class RowCopyMode implements IRowMode
  {
    private static final long serialVersionUID = 1L;
    public RowCopyMode()
    {
      setEnable( false );
    }
    public void beginEdit()
    {
    }
    public void endEdit()
    {
      // endEdit and acceptChanges both return to normal mode; cancelEdit and rejectChanges keep
      // copy mode.
      acceptChanges();
    }
    public void cancelEdit()
    {
    }
    public void acceptChanges()
    {
      _mode = new RowNormalMode();
    }
    public void rejectChanges()
    {
    }
    public Object getItem(int index)
    {
      return _values.getItem( index ).getCurrent();
    }
    public Object getItem(int index, int version) {
      return _values.getItem( index ).getOriginal();
    }
    public void setItem( int index, Object value )
    {
      _values.getItem( index ).setOriginal( value );
    }
    public void delete()
    {
    }
  }
  public Object getItem(int index)
  {
    return _mode.getItem( index );
  }
  public Object getItem(String columnName)
  {
    // The name is turned into a position by the table's column collection; the read then follows
    // the current mode.
    return getItem( _table.getColumns().IndexOf( columnName ) );
  }
  public Object getItem(DataColumn column)
  {
    return getItem( _table.getColumns().IndexOf( column ) );
  }
  public Object getItem(int index, int version) throws VersionNotFoundException
  {
    return _mode.getItem( index, version );
  }
  public Object getItem(String columnName, int version) throws VersionNotFoundException
  {
    return getItem( _table.getColumns().IndexOf( columnName ), version );
  }
  public Object getItem(DataColumn column, int version) throws VersionNotFoundException
  {
    return getItem( _table.getColumns().IndexOf( column ), version );
  }
  public Object[] getItemArray()
  {
    Object[] values = new Object[_values.size()];
    // Each value is read through the current mode, so in delete mode the first column throws
    // DeletedRowInaccessibleException; a row with no columns gives an empty array.
    for( int i = 0; i < values.length; i++ ) values[i] = _mode.getItem( i );
    return values;
  }
  public void setItem( int index, Object value )
  {
    _mode.setItem( index, value );
  }
  public void setItem( DataColumn column, Object value )
  {
    setItem( _table.getColumns().IndexOf( column ), value );
  }
  public void setItem( String columnName, Object value )
  {
    setItem( _table.getColumns().IndexOf( columnName ), value );
  }
  public void setItemArray( Object[] values )
  {
    // Writes by position, one setItem per element; in normal mode the first write opens the edit
    // and the rest become proposed values of that same edit.
    for( int i = 0; i < values.length; i++ ) setItem( i, values[i] );
  }

  /**
   * The primitive overloads box the value and take the matching object overload, so conversion and
   * mode handling are the same as for objects.
   */
  public void setItem( int index, boolean value ) { setItem( index, new Boolean( value ) ); }
  public void setItem( DataColumn column, boolean value ) { setItem( column, new Boolean( value ) ); }
  public void setItem( String columnName, boolean value ) { setItem( columnName, new Boolean( value ) ); }
  public void setItem( int index, byte value ) { setItem( index, new Byte( value ) ); }
  public void setItem( DataColumn column, byte value ) { setItem( column, new Byte( value ) ); }
  public void setItem( String columnName, byte value ) { setItem( columnName, new Byte( value ) ); }
  public void setItem( int index, short value ) { setItem( index, new Short( value ) ); }
  public void setItem( DataColumn column, short value ) { setItem( column, new Short( value ) ); }
  public void setItem( String columnName, short value ) { setItem( columnName, new Short( value ) ); }
  public void setItem( int index, int value ) { setItem( index, new Integer( value ) ); }
  public void setItem( DataColumn column, int value ) { setItem( column, new Integer( value ) ); }
  public void setItem( String columnName, int value ) { setItem( columnName, new Integer( value ) ); }
  public void setItem( int index, long value ) { setItem( index, new Long( value ) ); }
  public void setItem( DataColumn column, long value ) { setItem( column, new Long( value ) ); }
  public void setItem( String columnName, long value ) { setItem( columnName, new Long( value ) ); }
  public void setItem( int index, float value ) { setItem( index, new Float( value ) ); }
  public void setItem( DataColumn column, float value ) { setItem( column, new Float( value ) ); }
  public void setItem( String columnName, float value ) { setItem( columnName, new Float( value ) ); }
  public void setItem( int index, double value ) { setItem( index, new Double( value ) ); }
  public void setItem( DataColumn column, double value ) { setItem( column, new Double( value ) ); }
  public void setItem( String columnName, double value ) { setItem( columnName, new Double( value ) ); }


  /**
   * Delegates to the mode: opens an edit in normal mode, does nothing in edit and copy modes, and
   * throws in delete mode.
   */
  public void BeginEdit()
  {
    _mode.beginEdit();
  }
  /**
   * In edit mode this settles current and expression values but stays in edit mode; AcceptChanges,
   * RejectChanges or CancelEdit leave it.
   */
  public void EndEdit()
  {
    _mode.endEdit();
  }
  public void CancelEdit()
  {
    _mode.cancelEdit();
  }

  private void BeginCopy()
  {
    _mode = new RowCopyMode();
  }

  private void EndCopy()
  {
    _mode = new RowNormalMode();
  }

  /**
   * Does nothing in normal mode; from edit mode it commits, and from delete mode it reports the
   * deletion as committed.
   */
  public void AcceptChanges() throws ConstraintException
  {
    _mode.acceptChanges();
  }

  public void RejectChanges()
  {
    _mode.rejectChanges();
  }

  public void Delete()
  {
    _mode.delete();
  }

  /**
   * Holds one column's committed original; its current and proposed values are kept in the table's
   * row edit map under the row ID and this column's index, so these methods read and write that
   * map.
   */
  class DataRowValue implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int _index;
    private Object _original;

    public DataRowValue(int index, Object original) {
      _index = index;
      _original = original;
    }

    public Object getOriginal() {
      return _original;
    }

    void setOriginal(Object value) {
      _original = value;
    }

    public Object getProposed() throws VersionNotFoundException {
      // Needs both an edit entry for the row and an edit item for this column; otherwise there is
      // no proposed version.
      if (hasVersion() && _table.getRowEditMap().get(_rowID).getItem(_index) != null) {
        return _table.getRowEditMap().get(_rowID).getItem(_index).getValue(DataRowVersion.Proposed);
      }
      else {
        throw new VersionNotFoundException();
      }
    }

    public void setProposed(Object value) {
      if (_state == DataRowState.Deleted) {
        throw new DeletedRowInaccessibleException();
      }
      DataRowEditItems editItems = _table.getRowEditMap().get(_rowID);
      // Converting before OnColumnChanging lets the table see the stored type; a failed conversion
      // throws ClassCastException before any event or map change.
      Object cValue = convertValue(_index, value);
      _table.OnColumnChanging(_table.getColumns().getItem(_index), DataRow.this, cValue);
      if (editItems == null) {
        editItems = new DataRowEditItems(_table.getColumns().getCount());
      }
      // The first write to a column creates its edit item from the original and the new value;
      // later writes only replace the proposed value.
      if (editItems.getItem(_index) == null) {
        editItems.setItem(_index, new DataRowEditItem(_original, cValue));
      }
      else {
        editItems.getItem(_index).setValue(DataRowVersion.Proposed, cValue);
      }
      // The entry is put back every time so a newly created DataRowEditItems reaches the map.
      _table.getRowEditMap().put(_rowID, editItems);
    }

    public Object getDefault() {
      DataColumn column = _table.getColumns().getItem(_index);
      return column.getDefaultValue();
    }

    public Object getCurrent() {
      // Without an edit item for this column the committed original is the current value.
      if (hasVersion()) {
        DataRowEditItem rowEditItem = _table.getRowEditMap().get(_rowID).getItem(_index);
        if (rowEditItem != null) {
          return rowEditItem.getValue(DataRowVersion.Current);
        }
      }
      return getOriginal();
    }
    
    public Object get(int version) throws VersionNotFoundException {
      Object value = null;
      switch (version) {
      case DataRowVersion.Default: value = getDefault(); break;
      case DataRowVersion.Current: value = getCurrent(); break;
      case DataRowVersion.Original: value = getOriginal(); break;
      case DataRowVersion.Proposed: value = getProposed(); break;
      default: throw new VersionNotFoundException();
      }
      return value;
    }

    /**
     * Example: a read-only column of a row whose state has the Added bit is updateable; an
     * auto-increment column never is.
     */
    private boolean isUpdateable() {
      DataColumn column = _table.getColumns().getItem(_index);
      // read-only guards an existing row; a new (detached or added) row takes the value it is given
      if (! (column.isAutoIncrement()
          || column.isReadOnly() && (_state & (DataRowState.Detached | DataRowState.Added)) == 0)) {
        return true;
      }
      return false;
    }

    /**
     * Copies proposed into current. Auto-increment columns, and read-only columns of an existing
     * row, are skipped, and having no proposed version is silently ignored.
     */
    public void acceptProposed() {
      try {
        if (isUpdateable()) {
          Object value = getProposed();
          DataRowEditItems editItems = _table.getRowEditMap().get(_rowID);
          editItems.getItem(_index).setValue(DataRowVersion.Current, value);
        }
      }
      catch (VersionNotFoundException ex) {
      }
    }

    public void rejectProposed() {
      DataRowEditItems editItems = _table.getRowEditMap().get(_rowID);
      // columns that were never edited have no edit item to reset
      if (editItems != null && editItems.getItem(_index) != null) {
        // Only current is reset to the original; the proposed value stays in the item.
        editItems.getItem(_index).setValue(DataRowVersion.Current, getOriginal());
      }
    }

    public void acceptChange() {
      try {
        // acceptProposed let a new row's read-only value through to current (the state may already
        // read Modified here, after the row's first column)
        if (isUpdateable() || getCurrent() != _original) {
          Object value = getProposed();
          // A null is committed only if the column allows DBNull; otherwise the original stays and
          // an error is recorded.
          if (_table.getColumns().getItem(_index).getAllowDBNull() || (value != null)) {
            _original = value;
            setRowState(DataRowState.Modified);
            _table.OnColumnChanged(_table.getColumns().getItem(_index), DataRow.this, _original);
          }
          else {
            // !AllowDBNull and the value was null
            _errors.add(new DataRowError(new ConstraintException("Set null in a non null declared column")));
          }
        }
      }
      catch (VersionNotFoundException ex) {
      }
    }

    public boolean hasVersion()
    {
      // True as soon as any column of the row has been edited, so callers still check the column's
      // own item.
      if(_table.getRowEditMap().get(_rowID) == null)
        return false;
      else
        return true;
    }
  }

  /**
   * One DataRowValue per column, created when the row is built, in column order.
   */
  static class DataRowValues extends Vector {

    private static final long serialVersionUID = 1L;

    final DataRow dataRow;

    public DataRowValues(DataRow row) {
      super(row._table.getColumns().getCount());
      dataRow = row;
      // Vector(n) sets the capacity to the column count and the adds fill it without growing, so
      // capacity() bounds the loop at n; e.g. 3 columns give values 0, 1 and 2, and no columns
      // give none.
      for (int i = 0; i < capacity(); i++) {
        // row.new binds each value to this row so its methods reach the row's table, ID and state.
        add(row.new DataRowValue(i, row.newRowValue(i)));
      }
    }

    public DataRowValue getItem(int i) {
      return (DataRowValue) get(i);
    }
  }
  
  /**
   * Key of this row's entry in the table's row edit map, taken from the table at construction.
   */
  private int _rowID;
  private DataTable _table;
  private DataRowValues _values;
  private DataRowErrors _errors = new DataRowErrors();
  /**
   * The field initializer runs before the constructor body, so a row starts in normal mode and
   * enabled.
   */
  private IRowMode _mode = new RowNormalMode();
  /**
   * Holds DataRowState flags; isUpdateable tests them as bits.
   */
  private int _state;

  /**
   * Extra symbol resolvers, consulted before the row's own columns.
   */
  private Vector _resolvers = new Vector();


  DataRow(DataTable table)
  {
    // _table must be set before DataRowValues is built, because that constructor and newRowValue
    // read the table's columns.
    _rowID = table.getNextRowID();
    _table = table;
    _values = new DataRowValues( this );
    _state = DataRowState.Detached;
  }

  private Object newRowValue(int index) {
    DataColumn currCol = _table.getColumns().getItem(index);
    Object newValue = currCol.getDefaultValue();
    // Auto-increment columns take the column's next value instead of their default, one call per
    // new row.
    if( currCol.isAutoIncrement() ) newValue = new Integer( currCol.autoIncrement() );
    return newValue;
  }

  Object calculateAfter(CompiledExpression cExp)
  {
    // Binding the expression to this row makes column names resolve to this row's values through
    // resolve.
    cExp.setSymbolResolver( this );
    return cExp.evaluate();
  }

  /**
   * With no column list, every target column takes the source value of the column with the same
   * name; with a list, target column i takes the source value named columns[i], so the list is
   * matched to target positions, not names.
   */
  void Copy(DataRow sourceRow, String[] columns)
  {
    BeginCopy();
    if (columns == null || columns.length == 0) {
      for (int i = 0; i < _table.getColumns().getCount(); i++) {
        DataColumn dc = getTable().getColumns().getItem(i);
        setItem(i, sourceRow.getItem(dc.getName()));
      }
    }
    else {
      for (int i = 0; i < columns.length; i++) {
        getTable().getColumns().getItem(i);
        setItem(i, sourceRow.getItem(columns[i]));
      }
    }
    // EndCopy installs a fresh normal mode, which also re-enables the row.
    EndCopy();
  }

  /**
   * Only UniqueConstraint entries are checked: a key built from the constraint's index key and
   * this row must not already be in that table index.
   */
  private void enforceConstraints()
  {
    for(IEnumerator enumer = _table.getConstraints().getEnumerator() ; enumer.MoveNext(); )
    {
      Object cstr = enumer.getCurrent();
      DataTableIndex tIndex = null;
      if( cstr instanceof UniqueConstraint )
      {
        tIndex = ((UniqueConstraint)cstr).getTableIndex();
        IndexKey key = new IndexKey( tIndex.getIndexKey(), this );
        if( tIndex.Contains( key ) )
          throw new ConstraintException();
      }
    }
  }

  /**
   * @return DataRowState
   */
  public int getRowState() {
    return _state;
  }

  /**
   * @param state DataRowState
   */
  void setRowState(int state) {
    _state = state;
  }

  public boolean hasErrors()
  {
    if( _errors.size() != 0 )
      return true;
    else
      return false;
  }

  public int getRowID()
  {
    return _rowID;
  }

  public DataTable getTable()
  {
    return _table;
  }

  private void clearErrors()
  {
    _errors.clear();
  }

  /**
   * A column is dirty when the row's edit entry has an item for it, whatever its values are;
   * setting a column back to its original still counts.
   */
  private boolean isDirty(int index)
  {
    DataRowEditItems editItems = _table.getRowEditMap().get( _rowID );
    return editItems != null ? editItems.getItem(index) != null : false;
  }

  private boolean isDirty()
  {
    for( int i = 0; i < _table.getColumns().getCount(); i++ )
      if( isDirty(i) ) return true;
    return false;
  }

  //make sure the value is type compatible with the column; do any necessary type conversion
  private Object convertValue( int index, Object value)
  {
    // null passes through for any column type; nulls are checked later, in acceptChange.
    if( value == null ) return null;
    Class classToConvertTo = _table.getColumns().getItem(index).getType();
    if( classToConvertTo.isInstance(value))
      //the value can be used directly
      return value;
    else if( classToConvertTo.isAssignableFrom( String.class ))
      //convert the value to a string
      return value.toString();
    else if( classToConvertTo.isAssignableFrom( Boolean.class ))
      return (Boolean)value; //let it throw the exception here, if its not convertible
    else {
      // Numbers are narrowed or widened through the Number accessors: Integer 300 into a Byte
      // column gives 44, and Double 2.9 into an Integer column gives 2.
      if(value instanceof Number )
      {
        Number n = ((Number)value);
        if(classToConvertTo.isAssignableFrom( Byte.class ) )
          return new Byte(n.byteValue());
    	else if(classToConvertTo.isAssignableFrom( Short.class ) )
          return new Short(n.shortValue());
    	else if(classToConvertTo.isAssignableFrom( Integer.class ) )
          return new Integer(n.intValue());
        else if(classToConvertTo.isAssignableFrom( Long.class ) )
          return new Long(n.longValue());
        else if(classToConvertTo.isAssignableFrom( Float.class ) )
          return new Float(n.floatValue());
        else if(classToConvertTo.isAssignableFrom( Double.class ) )
          return new Double(n.doubleValue());
      }
    }
    if(classToConvertTo.equals( Object.class ) )
      return value;

    // Non-numbers for numeric columns, and numbers for columns of other types, end here.
    throw new ClassCastException("The column type is not assignable from the proposed value");
  }

  public boolean resolve(ISymbol symbol)
  {
    // Added resolvers are asked first, the most recently added first, because AddSymbolResolver
    // inserts at the front.
    for( int i = 0; i < _resolvers.size(); i++ )
    {
      ISymbolResolver resolver = (ISymbolResolver)_resolvers.get(i);
      if( resolver.resolve( symbol ) ) return true;
    }
    // A lookup that fails with ArrayIndexOutOfBoundsException counts as not resolved; other
    // exceptions propagate.
    try
    {
      // symbol type 0 refers to a column by name
      if( symbol.getType() == SymbolType.ID )
      {
        // getItem goes through the current mode, so during an edit, edited columns give their
        // proposed value and a deleted row throws.
        symbol.setValue(getItem( symbol.getName() ));
        return true;
      }
    } catch( ArrayIndexOutOfBoundsException e )
    {
    }
    return false;
  }

  public void AddSymbolResolver( ISymbolResolver resolver )
  {
    _resolvers.add( 0, resolver );
  }

  public int getItemCount()
  {
    // The number of values created with the row, which is the table's column count at
    // construction.
    return _values.size();
  }
}
