/*
 * Keeps the ordered DataColumn list of one DataTable in the inherited _items list, and attaches
 * each column it accepts to that table. The Add overloads that take a name reject a name that is
 * already present, then link the new column to the table through setColumnTable. The remove
 * methods take a column out only when CanRemove agrees, then clear the column's table so it is
 * free again.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.ParseException;

public class DataColumnCollection extends InternalDataCollectionBase {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Owning table; every column this collection accepts is linked to it.
	 */
	private DataTable _table;	
	
	public DataColumnCollection(DataTable table) {
		super();
		_table = table;
	}
	
	public DataColumn getItem(int index) {
		return (DataColumn) _items.get(index);
	}
	
	/**
	 * An absent name makes IndexOf return -1, and that -1 is passed straight to get.
	 */
	public DataColumn getItem(String colName) {
		return (DataColumn) _items.get(IndexOf(colName));
	}
	
	/**
	 * The column goes to setTable directly, not through setColumnTable, so no check against
	 * another owning table is made here.
	 */
	public void setItem(int index, DataColumn dc) throws ArgumentException	{
		dc.setTable(_table);
		_items.set(index, dc);
	}
	
	public DataColumn Add() {
		// Default name is "Column" plus the current size, e.g. "Column3" when three columns exist.
		DataColumn dc = new DataColumn("Column" + _items.size());
		// An ArgumentException from setTable is swallowed; the column is then returned but not
		// added.
		try {
			dc.setTable(_table);
			_items.add(dc);
		} catch (ArgumentException e) {
		}
		return dc;
	}
	
	public void Add(DataColumn dc) throws ArgumentException, DuplicateNameException {
		// A null name becomes "Column" plus the size. The table check runs before the list add, so
		// a column owned by another table is never added.
		if(dc.getName() == null) {
			dc.setName("Column" + _items.size());
		}
		setColumnTable(dc);
		_items.add(dc);
	}
	
	/**
	 * A column with no table gets this collection's table, one already on this table passes, and
	 * one on any other table throws.
	 */
	private void setColumnTable(DataColumn dc) throws ArgumentException	{
		if (dc.getTable() == null) {
			dc.setTable(_table);
		} else if (dc.getTable() != _table) {
			throw new ArgumentException("The column to add must belong to the table designated by the collection");
		}
	}
	
	public DataColumn Add(String colName) throws DuplicateNameException {
		// Names match case-sensitively through equals.
		if (Contains(colName)) {
			throw new DuplicateNameException();
		}
		DataColumn dc = new DataColumn(colName);
		try {
			setColumnTable(dc);
			_items.add(dc);
		} catch (ArgumentException e) {
		}
		return dc;
	}
	
	public DataColumn Add(String colName, Class type) throws ArgumentNullException, DuplicateNameException {
		if (Contains(colName)) {
			throw new DuplicateNameException();
		}
		DataColumn dc = new DataColumn(colName, type);
		try {
			setColumnTable(dc);
			_items.add(dc);
		} catch (ArgumentException e) {
		}
		return dc;
	}
	
	public DataColumn Add(String colName, Class type, String expr) throws ArgumentNullException, DuplicateNameException, ParseException {
		if (Contains(colName)) {
			throw new DuplicateNameException();
		}
		DataColumn dc = new DataColumn(colName, type, expr);
		try {
			setColumnTable(dc);
			_items.add(dc);
		} catch (ArgumentException e) {
		}
		return dc;
	}
	
	/**
	 * Stops at the first failure; columns added before it stay in the collection.
	 */
	public void AddRange(DataColumn[] columns) throws ArgumentException, DuplicateNameException {
		for (int i = 0; i < columns.length; i++) {
			Add(columns[i]);
		}
	}
	
	/**
	 * Presence is checked by name here, while Remove checks identity separately through IndexOf.
	 */
	public boolean CanRemove(DataColumn dc) throws ArgumentNullException, ArgumentException {
		if (!Contains(dc.getName()) || isInvolved(dc)) {
			return false;
		}
		return true;	
	}
	
	public void Clear() {
		_items.clear();
	}
	
	/**
	 * Calls colName.equals, so a null name throws NullPointerException.
	 */
	public boolean Contains(String colName) {
		for (int i = 0; i < _items.size(); i++) {
			if (colName.equals(((DataColumn) _items.get(i)).getName())) {
				return true;
			}
		}
		return false;		
	}
	
	public int IndexOf(DataColumn dc) {
		for (int i = 0; i < _items.size(); i++) {
			// Identity test: a different column object with the same name gives -1.
			if (_items.get(i) == dc) {
				return i;
			}
		}
		return -1;
	}
	
	public int IndexOf(String colName) {
		for (int i = 0; i < _items.size(); i++) {
			if (((DataColumn) _items.get(i)).getName().equals(colName)) {
				return i;
			}
		}
		return -1;
	}
	
	public void Remove(DataColumn dc) throws ArgumentNullException, ArgumentException {
		int idx = IndexOf(dc);
		// Absent or non-removable columns are ignored without an error.
		if (CanRemove(dc) && idx != -1) {
			_items.remove(idx);
			// Clearing the table lets the column be added to another collection later.
			dc.setTable(null);
		}
	}
	
	public void Remove(String colName) throws ArgumentNullException, ArgumentException {
		int colPos = IndexOf(colName);
		if (colPos != -1) {
			Remove((DataColumn) _items.get(colPos));
			return;
		}
		// Unlike Remove(DataColumn), an unknown name is reported by an exception.
		throw new ArgumentException("This column is not part of this collection");
	}
	
	public void RemoveAt(int index) throws ArgumentException {
		DataColumn dc = (DataColumn) _items.get(index);
		if (CanRemove(dc)) {
			_items.remove(index);
			dc.setTable(null);
		}
	}
	
	private boolean isInvolved(DataColumn dc) {
		return false;
	}
	
	DataTable getTable() {
		return _table;
	}	
	
	public DataColumn[] getItems() {
		// A new array sized by the inherited getCount and filled by CopyTo from slot 0, so
		// resizing it leaves the collection untouched.
		DataColumn[] theItems = new DataColumn[getCount()];
		CopyTo(theItems, 0);
		return theItems ;
	}
}
