/*
 * Enforces that a set of columns from one table holds unique values, backed by a table index on
 * those columns. Every constructor fills the column collection first and then calls createIndex.
 * createIndex finds or builds the index through getTable, so the columns must already be in place.
 * The enforceConstraint methods ask that index for rows sharing a key and reject duplicates, and
 * clone rebuilds the constraint from cloned columns.
 */
package com.ca.BrightStor.DataModel;

public class UniqueConstraint
   extends Constraint
   implements Cloneable
{

	private static final long serialVersionUID = 1L;

	private DataColumnCollection _columns=null;
	/**
	 * Defaults to true, so constructors without a bPrimaryKey argument produce a primary-key
	 * constraint.
	 */
	private boolean _bPrimaryKey=true;
	private DataTableIndex _tableIndex;

	public UniqueConstraint(DataColumn column)
		throws ArgumentException, DuplicateNameException
	{
		_columns = new DataColumnCollection(column.getTable());
		_columns.Add(column);

		createIndex();
	}

	public UniqueConstraint(DataColumn[] columns)
		throws ArgumentException, DuplicateNameException
	{
		// The table is taken from the first element, so an empty array fails here with
		// ArrayIndexOutOfBoundsException.
		_columns = new DataColumnCollection(columns[0].getTable());
		_columns.AddRange(columns);

		createIndex();
	}
    
	public UniqueConstraint(DataColumn column, boolean bPrimaryKey)
		throws ArgumentException, DuplicateNameException
	{
		_columns = new DataColumnCollection(column.getTable());
		_columns.Add(column);

		createIndex();
		// Set after createIndex, so the flag has no effect on which index is found or created.
		_bPrimaryKey = bPrimaryKey;
	}

	public UniqueConstraint(DataColumn[] columns, boolean bPrimaryKey)
		throws ArgumentException
	{
		_columns = new DataColumnCollection(columns[0].getTable());
		_columns.AddRange(columns);

		createIndex();
		_bPrimaryKey = bPrimaryKey;
	}
	
	public UniqueConstraint(String sConstraintName, DataColumn column)
		throws ArgumentException, DuplicateNameException
	{
		_columns = new DataColumnCollection(column.getTable());
		_columns.Add(column);

		createIndex();
		super.setConstraintName(sConstraintName);
	}

	public UniqueConstraint(String sConstraintName, DataColumn[] columns)
		throws ArgumentException, DuplicateNameException
	{
		_columns = new DataColumnCollection(columns[0].getTable());
		_columns.AddRange(columns);

		createIndex();
		super.setConstraintName(sConstraintName);
	}
    
	public UniqueConstraint(String sConstraintName, DataColumn column, boolean bPrimaryKey)
		throws ArgumentException, DuplicateNameException
	{
		_columns = new DataColumnCollection(column.getTable());
		_columns.Add(column);

		createIndex();
		super.setConstraintName(sConstraintName);
		_bPrimaryKey = bPrimaryKey;
	}

	public UniqueConstraint(String sConstraintName, DataColumn[] columns, boolean bPrimaryKey)
		throws ArgumentException, DuplicateNameException
	{
		_columns = new DataColumnCollection(columns[0].getTable());
		_columns.AddRange(columns);

		createIndex();
		super.setConstraintName(sConstraintName);		
		_bPrimaryKey = bPrimaryKey;
	}

	public UniqueConstraint(String sConstraintName, DataTable table, String[] columnNames, boolean bPrimaryKey)
		throws ArgumentException, DuplicateNameException
	{
		// Columns are resolved by name from the given table's own collection, in the order the
		// names are listed.
		_columns = new DataColumnCollection(table);

		for(int i=0; i<columnNames.length; i++)
		{
			_columns.Add(table.getColumns().getItem(columnNames[i]));
		}
			
		createIndex();
		super.setConstraintName(sConstraintName);		
		_bPrimaryKey = bPrimaryKey;
	}

	public DataColumn[] getColumns() 
	{
		// A new array is built on each call, so callers can replace its entries without touching
		// the constraint's collection.
		DataColumn[] columns = new DataColumn[_columns.getCount()];
		_columns.CopyTo(columns,0);	
		return columns;
	}
	
	public boolean isPrimaryKey()
	{
		return _bPrimaryKey;
	}

	public DataTable getTable() 
	{
		// The table is read from the first column, so the collection needs at least one column.
		return _columns.getItem(0).getTable();
	}

	DataTableIndex getTableIndex()
	{
		return _tableIndex;
	}
    
	public boolean Equals(Object key2)
	{
		if(key2 instanceof UniqueConstraint)
		{
			UniqueConstraint constraint= (UniqueConstraint)key2;
			// The constraint name is not compared; a match needs the same table, the same
			// primary-key flag and the same columns in the same order, since Arrays.equals
			// compares position by position.
			if(getTable()==constraint.getTable() && isPrimaryKey()==constraint.isPrimaryKey() && java.util.Arrays.equals(getColumns(), constraint.getColumns()))
				return true;
		}
		return false;
	}

	public String ToString()  
	{
		return super.getConstraintName();
	}

	//ICloneable Method
	public Object clone()
	{
		UniqueConstraint newConstraint=null;
		DataColumn[] newColumns;
		int i;
		newColumns = new DataColumn[_columns.getCount()];
		for(i=0;i<newColumns.length;i++)
		{
			// Each column is cloned rather than shared, and the copy keeps the same name and
			// primary-key flag.
			newColumns[i]=(DataColumn)_columns.getItem(i).clone();
		}
		try
		{
			newConstraint= new UniqueConstraint(super.getConstraintName(), newColumns,_bPrimaryKey);
		}
		catch(Exception e)
		{
		}
		// Null is returned if constructing the copy throws, so callers must check the result.
		return newConstraint;
	}

	void enforceConstraint() throws ConstraintException 
	{
		// Checks every row of the table in turn, and the first duplicate found ends the walk with
		// the exception.
		IEnumerator enumer = getTable().getRows().getEnumerator();
		while(enumer.MoveNext())
		{
			DataRow currRow=(DataRow)enumer.getCurrent();
			enforceConstraint(currRow);
		}
	}

	void enforceConstraint(DataRow row) throws ConstraintException 
	{
		DataRow[] rows = _tableIndex.getItems(row);

		// One match passes, but if the index returns two or more rows for this row's key values
		// (for example 2), the constraint is violated.
		if (rows.length>1)
			throw new ConstraintException("Unique constraint '" + getConstraintName() + "' violation");
	}

	// Reuses an existing unique index on these columns, or creates one
	private void createIndex() throws ArgumentException
	{
		DataTableIndexesCollection indexes= getTable().getIndexes();
		DataColumn[] columns= getColumns();
		_tableIndex= indexes.getItem(columns,true);
		if(_tableIndex==null)
		{
			_tableIndex= getTable().CreateIndex(columns,true);
		}
	}
}
