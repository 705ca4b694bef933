/*
 * Links columns of a parent table to columns of a child table pair by pair, and is used to find
 * related rows in either direction. Each constructor sets the name, then validates and records
 * every pair in addLink, then builds one index on each table through CreateIndex. GetChildRows
 * reads a parent row's values for the parent columns and looks them up in the child index.
 * GetParentRows does the same in reverse. Both tables must belong to the same DataSet, and each
 * pair of columns must have the same type.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Represents a nested relationship between two tables.
 */
public class DataRelation	
implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * Shared by all relations; each null name takes the next value, e.g. "Relation0", then
	 * "Relation1".
	 */
	private static int _seed;
	private String _relationName;
	private DataTable _parentTable = null;
	private DataTable _childTable = null;
	private boolean _createConstraints = false;
	private boolean _bNested;
	
	/**
	 * Parent and child columns are kept in the same order, so position i of one pairs with
	 * position i of the other.
	 */
	private DataColumnCollection _childColumns;
	private DataColumnCollection _parentColumns;
	
	/**
	 * Built once by CreateIndexes and only read afterwards by the row lookups.
	 */
	private DataTableIndex _parentRowsIndex;
	private DataTableIndex _childRowsIndex;
	private DataSet _ds;
	
	/** The relation can consist of several pairs of keys. */
	
	public DataRelation(String relationName, DataColumn parentColumn, DataColumn childColumn)
		throws ArgumentException,
			   ArgumentNullException,
			   InvalidConstraintException,
			   DuplicateNameException
	{
		// Indexes are created last, so columns that addLink rejects never get an index.
		_setRelationName(relationName);
	 	addLink(parentColumn, childColumn);
	 	CreateIndexes(parentColumn, childColumn);
	}

	public DataRelation(String relationName, DataColumn[] parentColumns, DataColumn[] childColumns)
		throws ArgumentException,
			   ArgumentNullException,
			   InvalidConstraintException,
			   DuplicateNameException
	{
		_setRelationName(relationName);
		
		// A length mismatch is rejected before any pair is linked.
		if (parentColumns.length != childColumns.length) {
			throw new ArgumentException();
		}
		
		for (int i = 0; i < parentColumns.length; i++) {
			addLink(parentColumns[i], childColumns[i]); 	
		}
		CreateIndexes(parentColumns, childColumns);			
	}

	public DataRelation(
						String relationName, 
						DataColumn parentColumn, 
						DataColumn childColumn, 
						boolean createConstraints)
		throws ArgumentException,
			   ArgumentNullException,
			   InvalidConstraintException,
			   DuplicateNameException
	{
		_setRelationName(relationName);
		addLink(parentColumn, childColumn);
		_createConstraints = createConstraints;
		CreateIndexes(parentColumn, childColumn);
	}

	public DataRelation(
						String relationName, 
						DataColumn[] parentColumns, 
						DataColumn[] childColumns, 
						boolean createConstraints)
		throws ArgumentException,
			   ArgumentNullException,
			   InvalidConstraintException,
			   DuplicateNameException
	{
		_setRelationName(relationName);
		if (parentColumns.length != childColumns.length) {
			throw new ArgumentException();
		}
		for (int i = 0; i < parentColumns.length; i++) {
			addLink(parentColumns[i], childColumns[i]); 	
		}
		_createConstraints = createConstraints;
		CreateIndexes(parentColumns, childColumns); 
	}

	/**
	 * Returns a new array each call; editing it does not change the relation.
	 */
	public DataColumn[] getChildColumns() {
		return _childColumns.getItems();
	}

	public ForeignKeyConstraint getChildKeyConstraint() {
		return null;
	}

	public DataTable getChildTable() {
		return _childTable;
	}
	
	public DataSet getDataSet() {
		// The parent's DataSet is also the child's, since addLink requires them to match.
		return _parentTable != null?_parentTable.getDataSet():null;
	}

	public StringPropertyMap getExtendedProperties() {
		return null;
	}

	public boolean getNested()	{
		return _bNested;
	}
	
	public void setNested(boolean bNested) {
		this._bNested = bNested; 
	}

	public DataColumn[] getParentColumns() {
		return _parentColumns.getItems();
	}

	public UniqueConstraint getParentKeyConstraint() {
		// Constraints are scanned in the order the enumerator gives them.
		ConstraintCollection constraints = _parentTable.getConstraints();
		IEnumerator csEnum = constraints.getEnumerator();
		Constraint cs;
		while (csEnum.MoveNext()) {
			cs 	= (Constraint) csEnum.getCurrent();
			// Returns the first unique constraint, or null when none exists.
			if (cs instanceof UniqueConstraint) {
					return (UniqueConstraint) cs;
			}
		}
		
		return null;
	}

	public DataTable getParentTable() {
		return _parentTable;
	}

	public String getRelationName()	{
		return _relationName;
	}

	public void setRelationName(String sRelationName) throws ArgumentException, DuplicateNameException {
		// Null or empty names are rejected here, while the constructors use _setRelationName and
		// accept null.
		if (sRelationName == null || sRelationName.length() == 0) {
			throw new ArgumentException();
		}
		DataRelationCollection relations = null;
		// Before any table is known, no duplicate check is possible, so the name is stored at
		// once.
		if (_parentTable == null) {
			_setRelationName(sRelationName);
			return;
		} else if ((relations = _parentTable.getParentRelations()) != null) {
			IEnumerator relationEnum = relations.getEnumerator();
			DataRelation relation;
			// Each relation from the parent table's getParentRelations is compared with the new
			// name; a match throws DuplicateNameException.
			while (relationEnum.MoveNext()) {
					relation = (DataRelation) relationEnum.getCurrent(); 
					if (relationEnum != null) {
						if (sRelationName.equals(relation.getRelationName())) {
							throw new DuplicateNameException();
						}
					}
			}
		}
		_setRelationName(sRelationName);
		return;
	}

	/**
	 * Does no empty or duplicate check; null takes the next seeded default name.
	 */
	public void _setRelationName(String sRelationName) {
		if (sRelationName == null) {
			_relationName =  new String("Relation" + _seed++);
		} else {
			_relationName = new String(sRelationName); 
		}
	}
	
	private void addLink(DataColumn parentColumn, DataColumn childColumn) throws ArgumentException,
			   ArgumentNullException,
			   InvalidConstraintException,
			   DuplicateNameException {
		if (parentColumn == null || childColumn == null) {
			throw new ArgumentNullException();
		}
		
		// The first pair fixes both tables, and every later pair must come from those same two
		// tables.
		if (_childTable == null) 
			_childTable = childColumn.getTable();
		if (_parentTable == null)
			_parentTable = parentColumn.getTable();
		
		if (_parentTable != parentColumn.getTable() || _childTable != childColumn.getTable() || _parentTable.getDataSet() != _childTable.getDataSet()) {
			throw new InvalidConstraintException();			
		}
		// Types must be equal Class objects, e.g. Integer parent against Long child throws
		// InvalidConstraintException.
		Class parentClass = parentColumn.getType();
		Class childClass = childColumn.getType();
		
		if (!parentClass.equals(childClass)) {
			throw new InvalidConstraintException();				
		}
		// the column collections are bound to the tables known after the first link
		if (_parentColumns == null)
			_parentColumns = new DataColumnCollection(_parentTable);
		if (_childColumns == null)
			_childColumns = new DataColumnCollection(_childTable);
		// The table checks above make each column's table match its collection's table, so
		// setColumnTable accepts it.
		_parentColumns.Add(parentColumn);
		_childColumns.Add(childColumn);
	}

	/**
	 * The rows of the child table whose child columns hold this parent row's values.
	 */
	public DataRow[] GetChildRows(DataRow row) {
		// E.g. a parent row with Id 7 gives a key of 7 over the child columns, and the child index
		// returns every row holding 7.
		return _childRowsIndex.getItems(IndexKey.Create(getChildColumns(), getValues(row, getParentColumns())));
	}

	public DataRow GetParentRow(DataRow row) {
		DataRow[] rows = GetParentRows(row);
		// Only the first matching parent row is returned, or null when none matches.
		return rows.length > 0 ? rows[0] : null;
	}

	public DataRow[] GetParentRows(DataRow row) {
		// Mirrors GetChildRows: the child's values are looked up in the parent index.
		return _parentRowsIndex.getItems(IndexKey.Create(getParentColumns(), getValues(row, getChildColumns())));
	}

	private static Object[] getValues(DataRow row, DataColumn[] columns) {
		// Values follow the column order, so they line up with the other side's columns in
		// IndexKey.Create.
		Object[] values = new Object[columns.length];
		for (int i = 0; i < columns.length; i++)
			values[i] = row.getItem(columns[i]);
		return values;
	}
	
	private void CreateIndexes(DataColumn parentColumn, DataColumn childColumn) throws ArgumentException {
		_parentRowsIndex = parentColumn.getTable().CreateIndex(new DataColumn[]{parentColumn}, true);
		_childRowsIndex = childColumn.getTable().CreateIndex(new DataColumn[]{childColumn}, true); 
	}
	
	private void CreateIndexes(DataColumn[] parentColumns, DataColumn[] childColumns) throws ArgumentException {
		// Element 0 stands for its whole array because addLink has put every column on one table;
		// empty arrays throw ArrayIndexOutOfBoundsException here.
		_parentRowsIndex = parentColumns[0].getTable().CreateIndex(parentColumns, true);
		_childRowsIndex = childColumns[0].getTable().CreateIndex(childColumns, true); 
	}

}
