package com.ca.BrightStor.DataModel;

/**
 * DataTableIndexesCollection class. Collection of the DataTableIndex objects of a table,
 * each identified by its index key of columns sorted ascending
 */
public class DataTableIndexesCollection extends InternalDataCollectionBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds a new item to the indexes collection
	 * @param tableIndex the new index to be added to the collection
	 */
	public void Add(DataTableIndex tableIndex) {
		this._items.add(tableIndex);
	}
	
	/**
	 * Gets a table index matching the input parameters
	 * @param names an array of column names which identify the index
	 * @param acceptDuplicates indicates whether searching for duplicate accepting index
	 * @return an indexing matching the column indexes identified by names, null if not found
	 */
	public DataTableIndex getItem(String[] names, boolean acceptDuplicates) {
		// Builds the key the way DataTableIndex does, for example {"a","b"} gives "a asc,b asc".
		// It is compared exactly, including case and column order.
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<names.length; i++) {
			sb.append(names[i]);
			sb.append(" asc");
			if (i < names.length-1) sb.append(',');
		}
		String indexKey = sb.toString();
		for (int i=0; i<this._items.size();i++) {
			DataTableIndex tableIndex = (DataTableIndex)this._items.get(i);
			if ((tableIndex.getIndexKey().compareTo(indexKey) == 0) && (tableIndex.acceptsDuplicates()==acceptDuplicates)) return tableIndex;
		}
		return null;
	}
	
	/**
	 * Gets a table index matching the input parameters
	 * @param columns an array of DataColumn which identify the index
	 * @param acceptDuplicates indicates whether searching for duplicate accepting index
	 * @return an indexing matching the column indexes identified by columns
	 */
	public DataTableIndex getItem(DataColumn[] columns, boolean acceptDuplicates) {
		String[] pCNames = new String[columns.length];
		for (int i = 0; i<pCNames.length; i++) {
			pCNames[i] = columns[i].getName();
		}
		return this.getItem(pCNames, acceptDuplicates);
	}
	
	/**
	 * Gets a table index matching the input parameters
	 * @param indexKey a name identify the index
	 * @return the bound index matching the input indexKey, null if no such index is found
	 */
	public DataTableIndex getItem(String indexKey) {
		// " asc" is appended only when the key holds none at all. "a" becomes "a asc", but "a,b"
		// becomes "a,b asc" and does not match "a asc,b asc".
		if (indexKey.indexOf(" asc") == -1) indexKey = indexKey.concat(" asc");
		for (int i=0; i<this._items.size();i++) {
			DataTableIndex tableIndex = (DataTableIndex)this._items.get(i);
			// Ignores acceptsDuplicates, so the first index with this key wins.
			if ((tableIndex.getIndexKey().compareTo(indexKey) == 0)) return tableIndex;
		}
		return null;
	}
}
