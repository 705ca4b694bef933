package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.ParseException;

import java.util.Hashtable;

/*
 * DataTableIndex class. This class is used and owned by a DataTable object and is a wrapper of
 * a DataRowIndexedCollection object. It adds event handling for Table events that must reflect the change of the table
 * in the index.
 *
 */
class DataTableIndex  implements ICollection, IEnumerable {

	private static final long serialVersionUID = 1L;
	private DataTable _table;
	private DataRowIndexedCollection _index;
	private String _indexKey;
	private boolean _acceptDuplicates;
	private RowEventHandler _rowEventHandler;
	
	/**
	 * Class constructor
	 * @param table the table this index is part of and is observing
	 * @param coll the underlying row collection where rows are stored according to the specified sort order
	 */
	DataTableIndex(DataTable table, DataRowIndexedCollection coll) {
		_rowEventHandler = new RowEventHandler();
		_table = table;
		_index = coll;
		// The key is the sort order's text, or null when the collection has no sort order.
		// getIndexKey then returns null.
		_indexKey = coll.getSortOrder()!=null?coll.getSortOrder().toString():null;
		_acceptDuplicates = true;
		listenTableEvents();
	}
	
	// event classes the index observes, loaded on first use
	static Class rowChangedEventClass;
	static Class rowDeletingEventClass;
	static Class rowDeletedEventClass;
	
	private static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing event class becomes an unchecked Error, so callers declare no exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * The table notifies _rowEventHandler only for these event class names. Each class is looked
	 * up once and then cached in the static fields.
	 */
	private void listenTableEvents() {
		_table.Advise( _rowEventHandler, new String[]{
				(rowChangedEventClass != null ? rowChangedEventClass :
	                (rowChangedEventClass = classForName("com.ca.BrightStor.DataModel.RowChangedEvent"))).getName(),
				(rowDeletingEventClass != null ? rowDeletingEventClass :
					(rowDeletingEventClass = classForName("com.ca.BrightStor.DataModel.RowDeletingEvent"))).getName(),
				(rowDeletedEventClass != null ? rowDeletedEventClass :
	                (rowDeletedEventClass = classForName("com.ca.BrightStor.DataModel.RowDeletedEvent"))).getName()
				});
		}
	
		
	/**
	 * Class constructor
	 * @param columns the array of columns each may sort ascending
	 * @param acceptDuplicates indicates whether the index should give error when trying to add a duplicate row 
	 * @throws ArgumentException if the array is empty or the first column is not part of a table schema
	 */
	DataTableIndex(DataColumn[] columns, boolean acceptDuplicates) throws ArgumentException {
		_rowEventHandler = new RowEventHandler();
		StringBuffer sb = new StringBuffer();
		// Rejected before columns[0] is read. The table comes from the first column only.
		if (columns.length == 0) throw new ArgumentException("The columns array cannot be empty");
		if (columns[0].getTable() == null) throw new ArgumentException("The column is not part of a table schema");
		_table = columns[0].getTable();
		// Builds the key in the same form used by DataTableIndexesCollection.getItem, for example
		// columns a, b give "a asc,b asc". The order of the columns matters.
		for (int i = 0; i<columns.length; i++) {
			sb.append(columns[i].getName());
			sb.append(" asc");
			if (i<columns.length-1) sb.append(','); 
		}
		try {
			_indexKey = sb.toString();
			_index = DataRowIndexedCollection.Create(_indexKey, _table, true);
			_acceptDuplicates = acceptDuplicates;
			listenTableEvents();
		} catch (ParseException e) {
			throw new ArgumentException("Invalid column names in the indexing constructor");
		}
	}
	
	/**
	 * Class constructor
	 * @param table the table this index is part of
	 * @param columnNames the array of column names each may sort ascending
	 * @throws ArgumentException if at least one of the columns is not part of the table schema
	 */
	DataTableIndex(DataTable table, String[] columnNames, boolean acceptDuplicates) throws ArgumentException {
		_rowEventHandler = new RowEventHandler();
		StringBuffer sb = new StringBuffer(); 
		for (int i = 0; i<columnNames.length; i++) {
			// Every name is checked against the table schema before the key is built or the index
			// is created.
			if (!table.getColumns().Contains(columnNames[i])) throw new ArgumentException("The column is not part of a table schema");
			sb.append(columnNames[i]);
			sb.append(" asc");
			if (i<columnNames.length-1) sb.append(',');
		}
		_table = table;
		_indexKey = sb.toString();
		try {
			_index = DataRowIndexedCollection.Create(_indexKey, _table, true);
			_acceptDuplicates = acceptDuplicates;
			listenTableEvents();
		} catch (ParseException e) {
			throw new ArgumentException("Invalid column names in the indexing constructor");
		}
	}

	/**
	 * Add a new item to the index
	 * @param row the data row to be added
	 * @exception ConstraintException : Thrown if the index does not accept duplicates
	 * 			and the key is duplicated
	 */
	public void Add(DataRow row) {
		// When duplicates are not accepted, a matching row leaves the index unchanged and throws.
		if (!_acceptDuplicates && this._index.Contains(row))
			throw new ConstraintException("The index does not accept duplicates");
		this._index.Add(row);
	}
	
	/**
	 * Removes a data row from the index
	 * @param row the data row to be removed
	 */
	public void Remove(DataRow row) {
		this._index.Remove(row);
	}

	/**
	 * Removes a data row from the index
	 * @param key the index key of the data row to be removed
	 * @param rowID rowID of the data row to be removed
	 */
	void Remove(IndexKey key, int rowID) {
		this._index.Remove(key, rowID);
	}
	
	/**
	 * Gets an array of DataRow matching a data row key
	 * @param row the data row which index key will be used to find duplicates
	 * @return an array of DataRow matching
	 */
	public DataRow[] getItems(DataRow row) {
		return this._index.getItems(row);
	}

	/**
	 * Gets an array of DataRow matching the specified index key
	 * @param key the index key to be used for matching
	 * @return an array of DataRow matching
	 */
	public DataRow[] getItems(IndexKey key) {
		return this._index.getItems(key);
	}

	/**
	 * Returns the table this index belongs to
	 * @return the table this index belongs to
	 */
	public DataTable getTable() {
		return this._table;
	}

	/**
	 * Returns the index key
	 * @return the index key
	 */
	public String getIndexKey() {
		return this._indexKey;
	}

	/**
	 * Indicates whether the index accept duplicated rows
	 * @return true if duplicates are accepted
	 */
	public boolean acceptsDuplicates() {
		return this._acceptDuplicates;
	}
	
	/**
	 * Extracts an index key from a data row
	 * @param row the row from which to extract
	 * @return the key extracted from the row
	 */
	IndexKey extractKeyFromRow(DataRow row) {
		return this._index.extractKeyFromRow(row);
	}

	/**
	 * Extracts the original index key from a data row. Use this method
	 * when the underlying row may have been modified
	 * @param row the row from which to extract the original key
	 * @return the key extracted from the original row
	 */
	Object extractOriginalKeyFromRow(DataRow row) {
		return this._index.extractOriginalKeyFromRow(row);
	}

	// ICollection implementation
	/**
	 * {@inheritDoc}
	 */
	public int getCount() {
		return this._index.getCount();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSynchronized() {
		return this._index.isSynchronized();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getSyncRoot() {
		return this._index.getSyncRoot();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] CopyTo(Object[] array, int index) {
		return this._index.CopyTo(array, index);
	}

	// IEnumerable interface
	/**
	 * {@inheritDoc}
	 */
	public IEnumerator getEnumerator() {
		return this._index.getEnumerator();
	}

	/**
	 * Internal method. Do not use or must be redefined as public
	 * @return the IEventHandler used to observe the table events
	 */
	IEventHandler getEventHandler() {
		// DataView unadvises this handler and calls it directly, so the index still sees the
		// events that the view passes on.
		return (IEventHandler) this._rowEventHandler;
	}

	/**
	 * Indicates if an index key already exists in the index
	 * @param key The index key to be tested
	 * @return true if this key exists in the index
	 */
	public boolean Contains(IndexKey key) {
		return this._index.Contains(key);
	}

	/**
	 * Forwards row events to this index. Pending actions are kept per rowID until action 8 applies
	 * them to the index, or until action 4 or 8 drops them.
	 */
	private class RowEventHandler extends Enabler implements IEventHandler {

		RowEventHandler() {
			super();
		}
		
		private static final long serialVersionUID = 1L;
		// rowID : originalKey
		private Hashtable _changedKeys;
		// rowID : rowID
		private Hashtable _deletedKeys;
		// rowID : rowID
		private Hashtable _addedKeys;
		
		
		{
			this._changedKeys = new Hashtable(200);
			this._deletedKeys = new Hashtable(200);
			this._addedKeys = new Hashtable(200);
		}
		
		/*
		 * Pending row actions are recorded per row; action 8 applies them to the index,
		 * and actions 4 and 8 drop the pending state of the row.
		 */
		public void Notify(Object sender, IEvent event) {
			RowEvent rowEvent = (RowEvent) event;
			DataRow row = rowEvent.getRow();
			Integer rowID = new Integer(row.getRowID());
			
			// Records the key the row had before it changed. At action 8 the row's current values
			// no longer locate its old index entry.
			if (rowEvent.getAction() == DataRowAction.Change) {
				this._changedKeys.put(rowID, DataTableIndex.this.extractOriginalKeyFromRow(row));
			} else if (rowEvent.getAction() == DataRowAction.Delete) {
				this._deletedKeys.put(rowID, rowID);
			} else if (rowEvent.getAction() == DataRowAction.Commit) {
				// The checks run in a fixed order: added, then deleted, then changed. Only the
				// first match is applied, so a row recorded as both added and deleted is added.
				if (this._addedKeys.containsKey(rowID)) {
					// If Add throws ConstraintException here, the clearing below never runs and
					// the row's pending entries stay recorded.
					DataTableIndex.this.Add(row);
				} else if (this._deletedKeys.containsKey(rowID)) {
					DataTableIndex.this._index.Remove(row);
				} else if (this._changedKeys.containsKey(rowID)) {
					IndexKey prevKey = (IndexKey) this._changedKeys.get(rowID);
					IndexKey currKey = DataTableIndex.this.extractKeyFromRow(row);
					// The row is re-indexed only when its key really moved. It is removed by old
					// key plus rowID, because other rows may share that key.
					if (prevKey.compareTo(currKey) != 0) {
						DataTableIndex.this._index.Remove(prevKey, rowID.intValue());
						DataTableIndex.this.Add(row);
					}
				}
			} else if (rowEvent.getAction() == DataRowAction.Add) {
				this._addedKeys.put(rowID, rowID);
			}
			
			// Both 4 and 8 end the pending state of the row, so one row's entries never carry over
			// into its next round of changes.
			if ((rowEvent.getAction() == DataRowAction.Commit) || (rowEvent.getAction() == DataRowAction.Rollback)) {
				this._addedKeys.remove(rowID);
				this._changedKeys.remove(rowID);
				this._deletedKeys.remove(rowID);
			}
		}

	}

	void Clear() {
		this._index.Clear();
	}
}
