package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.EvaluationException;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.SortOrder;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * DataView class.
 * 
 */
public class DataView implements IEnumerable, Localizable, IDisposable {

	private static final long serialVersionUID = 1L;

	private DataTable _table;
	private String _filter;
	private String _sortOrder;
	private int _stateRow;
	private Locale _localeInfo;
	private DataTableIndex _viewIndex;
	private RowEventHandler _rowEventHandler;
	private CompiledExpression _compiledFilter;

	
	/**
	 * Class constructor
	 * @param table the datatable which is viewed 
	 */
	public DataView(DataTable table) {
		try {
			_rowEventHandler = new RowEventHandler();
			_table = table;
			_stateRow = DataRowState.Any;
			_viewIndex = createIndex(null, null, _stateRow, null);
			listenTableEvents();
		}catch (ParseException e) {}
	}
	
	// event classes the view observes, loaded on first use
	static Class rowChangedEventClass;
	static Class rowDeletingEventClass;
	static Class rowDeletedEventClass;
	
	private static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	private void listenTableEvents() {
		// This handler forwards events to the index, whose own handler createIndex took off the
		// table, so each event reaches the index once.
		this._table.Advise( _rowEventHandler, new String[]{
				(rowChangedEventClass != null ? rowChangedEventClass :
	                (rowChangedEventClass = classForName("com.ca.BrightStor.DataModel.RowChangedEvent"))).getName(),
				(rowDeletingEventClass != null ? rowDeletingEventClass :
					(rowDeletingEventClass = classForName("com.ca.BrightStor.DataModel.RowDeletingEvent"))).getName(),
				(rowDeletedEventClass != null ? rowDeletedEventClass :
	                (rowDeletedEventClass = classForName("com.ca.BrightStor.DataModel.RowDeletedEvent"))).getName()
				});
		}

	/**
	 * Class Constructor
	 * @param table The table
	 * @param filter The filtering expression
	 * @param sortOrder The sorting 
	 * @param stateRow The Row state
	 * @throws ParseException if the filter expression is incorrect
	 */
	public DataView(DataTable table, String filter, String sortOrder, int stateRow) throws ParseException {
		_rowEventHandler = new RowEventHandler();
		_table = table;
		_filter = filter;
		if (_filter != null && _filter.length() != 0) {
			this._compiledFilter = ExpressionGrammar.parse(filter);
		}
		_sortOrder = sortOrder;
		_stateRow = stateRow;
		// The index is built from the rows present now. Later rows reach it only through
		// RowEventHandler.
		_viewIndex = createIndex(this._compiledFilter, _sortOrder, _stateRow, null);
		listenTableEvents();
	}

	/**
	 * Class Constructor
	 * @param table The table
	 * @param filter The filtering expression
	 * @param sortOrder The sorting 
	 * @param stateRow The Row state
	 * @param columnAliases a map of symbol aliases
	 * @throws ParseException if the filter expression is incorrect
	 */
	public DataView(DataTable table, String filter, String sortOrder, int stateRow, Map columnAliases) throws ParseException {
		_rowEventHandler = new RowEventHandler();
		_table = table;
		_filter = filter;
		if (_filter != null && _filter.length() != 0) {
			this._compiledFilter = ExpressionGrammar.parse(filter);
		}
		_sortOrder = sortOrder;
		_stateRow = stateRow;
		_viewIndex = createIndex(this._compiledFilter, _sortOrder, _stateRow, columnAliases);
		listenTableEvents();
	}
	
	/**
	 * Class Constructor
	 * @param table The table
	 * @param filter The precompiled filtering expression
	 * @param sortOrder The sorting 
	 * @param stateRow The Row state
	 * @throws ParseException if the sort order is incorrect
	 */
	public DataView(DataTable table, CompiledExpression filter, SortOrder sortOrder, int stateRow) throws ParseException {
		_rowEventHandler = new RowEventHandler();
		_table = table;
		_filter = filter != null ? filter.toString() : null;
		_compiledFilter = filter;
		_sortOrder = sortOrder != null ? sortOrder.toString() : null;
		_stateRow = stateRow;
		_viewIndex = createIndex(_compiledFilter, _sortOrder, _stateRow, null);
		listenTableEvents();
	}
	
	/**
	 * Class Constructor
	 * @param table The table
	 * @param filter The precompiled filtering expression
	 * @param sortOrder The sorting 
	 * @param stateRow The Row state
	 * @param columnAliases a map of symbol aliases
	 * @throws ParseException if the sort order is incorrect
	 */
	public DataView(DataTable table, CompiledExpression filter, SortOrder sortOrder, int stateRow, Map columnAliases) throws ParseException {
		_rowEventHandler = new RowEventHandler();
		_table = table;
		_filter = filter != null ? filter.toString() : null;
		_compiledFilter = filter;
		_sortOrder = sortOrder != null ? sortOrder.toString() : null;
		_stateRow = stateRow;
		_viewIndex = createIndex(_compiledFilter, _sortOrder, _stateRow, columnAliases);
		listenTableEvents();
	}

	/**
	 * Gets the number of visible rows
	 * @return the number of visible rows
	 */
	public int getCount() {
		return this._viewIndex.getCount();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Locale getLocale() {
		return this._localeInfo;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLocale(Locale localeInfo) {
		this._localeInfo = localeInfo;
	}

	/**
	 * Gets the filtering string
	 * @return the filtering string
	 */
	public String getRowFilter() {
		return this._filter;
	}

	/**
	 * Sets the filtering string
	 * @param filter the filtering string
	 * @throws ParseException thrown if filter is syntactically invalid
	 */
	public void setRowFilter(String filter) throws ParseException {
		this._filter =filter;
		this._compiledFilter = ExpressionGrammar.parse(filter);
		// Each setter rebuilds the whole index by scanning every table row.
		this._viewIndex = createIndex(_compiledFilter, _sortOrder, _stateRow, null);
	}

	/**
	 * Gets the state rows being filtered 
	 * @return the state rows being filtered as declared in DataViewRowState
	 * @see DataViewRowState
	 */
	public int getRowStateFilter() {
		return this._stateRow;
	}

	/**
	 * Sets the state rows to be filtered
	 * @param stateRow the row state to keep in the view
	 * @see DataViewRowState
	 */
	public void setRowStateFilter(int stateRow) {
		this._stateRow = stateRow;
		try {
			this._viewIndex = createIndex(_compiledFilter, _sortOrder, _stateRow, null);
		} catch (ParseException e) {}
	}

	/**
	 * Gets the sort order
	 * @return the sort order
	 */
	public String getSort() {
		return this._sortOrder;
	}

	/**
	 * Sets the sort order
	 * @param sortOrder the sort order
	 * @throws ParseException if the sort order is incorrect
	 */
	public void setSort(String sortOrder) throws ParseException {
		this._sortOrder = sortOrder;
		this._viewIndex = createIndex(_compiledFilter, _sortOrder, _stateRow, null);
	}

	/**
	 * Gets the associated table
	 * @return the DataTable
	 */
	public DataTable getTable() {
		return this._table;
	}

	/**
	 * Find items matching the index key
	 * @param value the value to match
	 * @return the array of items matching the index key
	 */
	public DataRow[] FindRows(Object value) {
		return FindRows(new Object[]{value});
	}

	/**
	 * Find items matching the index key 
	 * @param values the values to match
	 * @return the array of items matching the index key
	 */
	public DataRow[] FindRows(Object[] values) {
		// values must follow the column order of the current sort order. An index key is built
		// from both.
		return this._viewIndex.getItems(new IndexKey(this._sortOrder, values));
	}

	// Creates the table index
	private DataTableIndex createIndex(CompiledExpression filter, String so, int rowState, Map columnAliases) throws ParseException, EvaluationException {
		// Every table row is tested against the state and filter. Only passing rows enter the new
		// collection.
		DataRowIndexedCollection collection = DataRowIndexedCollection.Create(so, _table, false);
		for(IEnumerator enumer = this._table.getRows().getEnumerator(); enumer.MoveNext();) {
			DataRow currRow = ((DataRow)enumer.getCurrent());
			if (isToBeIncluded(currRow, filter, rowState)) collection.Add(currRow, columnAliases);
		}
		DataTableIndex index = new DataTableIndex(_table, collection);
		// The view's handler passes events on to the index, so the index's own handler leaves the
		// table, for the first index and for each one a setter makes.
		this._table.UnAdvise(index.getEventHandler());
		return index;
	}

	private boolean isToBeIncluded(DataRow row, CompiledExpression cExp, int rowState) {
		boolean include = true;
		// rowState is a set of state flags (DataViewRowState); 31 accepts rows in any state
		if (rowState != DataRowState.Any && (row.getRowState() & rowState) == 0) include = false;
		if (include && cExp != null) {
			// The filter must evaluate to a Boolean. The result is cast and unboxed.
			include = (Boolean) EvaluateRowFilter.evaluate(row, cExp);
		}
		return include;
	}

	/**
	 * Takes the view off the table's row events. A view no longer used must be disposed, or the
	 * table keeps it and passes it every row event.
	 */
	public void Dispose() {
		this._table.UnAdvise(_rowEventHandler);
	}

	/**
	 * Return the underlying index of this class
	 * @return the underlying DataTableIndex
	 */
	public DataTableIndex getIndex() {
		return this._viewIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	public IEnumerator getEnumerator() {
		return this._viewIndex.getEnumerator();
	}

	/**
	 * Applies the view's state and filter to row events before they reach the index. Action 2 is
	 * handled here only and is never forwarded, so the index handler never records changed keys.
	 */
	private class RowEventHandler extends Enabler implements IEventHandler {
		
		private Hashtable _changedKeys = new Hashtable(200);

		public void Notify(Object sender, IEvent event) {
			RowEvent rowEvent = (RowEvent) event;
			DataRow row = rowEvent.getRow();
			Integer rowID = new Integer(row.getRowID());
			
			IndexKey prevKey, currKey;
			switch (rowEvent.getAction()) {
			case DataRowAction.Change :
				// keeping the original key to compare with the new key later
				_changedKeys.put(rowID, _viewIndex.extractOriginalKeyFromRow(row));
				break;
			case DataRowAction.Commit :
				// A changed row is settled entirely here and the event is not forwarded. When its
				// key is unchanged, the row only enters or leaves the view as its filter now says.
				if (this._changedKeys.containsKey(rowID)) {
					prevKey = (IndexKey) this._changedKeys.remove(rowID);
					currKey = _viewIndex.extractKeyFromRow(row);
					if (prevKey.compareTo(currKey) != 0) {
						// re-add the row only if it still passes the view filter
						_viewIndex.Remove(prevKey, rowID.intValue());
						if (isToBeIncluded(row, _compiledFilter, _stateRow)) _viewIndex.Add(row);
					} else if (!isToBeIncluded(row, _compiledFilter, _stateRow)) {
						_viewIndex.Remove(prevKey, rowID.intValue());
					} else if (!Arrays.asList(_viewIndex.getItems(currKey)).contains(row)) {
						_viewIndex.Add(row);
					}
					break;
				} 
				_viewIndex.getEventHandler().Notify(sender, event);
				break;
			case DataRowAction.Add :
				// A row entering the table is passed on only if it passes the view's state and
				// filter. Otherwise the index never records it as added.
				if (isToBeIncluded(row, _compiledFilter, _stateRow)) _viewIndex.getEventHandler().Notify(sender, event); 
				break;
			case DataRowAction.Delete :
			case DataRowAction.Rollback :
				// a deleted or rolled back row has no key change left to settle; passed on below
				this._changedKeys.remove(rowID);
			default : 
				_viewIndex.getEventHandler().Notify(sender, event);
				break;
			}
		}

	}
}
