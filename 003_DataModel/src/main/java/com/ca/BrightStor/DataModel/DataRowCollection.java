package com.ca.BrightStor.DataModel;

/**
 * Rows of one DataTable, kept in insertion order in _items; 500 is the initial capacity passed to
 * the base collection.
 */
public class DataRowCollection extends InternalDataCollectionBase
{
	private static final long serialVersionUID = 1L;
	
	private DataTable _table;

	public DataRowCollection() 
	{
		super(500);
		// There is no table to notify, so notifications stay off; with them on, Add would call
		// into a null _table.
		this.setEnable(false);
	}
	
	/**
	 * When the collection is enabled, row changes are reported to this table.
	 */
	public DataRowCollection(DataTable table) 
	{
		super(500);
		this._table = table;
	}

	public DataRow getItem(int index) 
	{
		return((DataRow)this._items.get(index));
	}
	
	/**
	 * Reports the change before and after the insert, but only when enabled. Returns the new row's
	 * index: adding to 3 rows returns 3.
	 */
	public int Add(DataRow row)
	{
		if (this.isEnabled())
		{
			this._table.OnRowChanging(row, DataRowAction.Add);
		}
		
		_items.add(row);
		
		if (this.isEnabled())
		{
			this._table.OnRowChanged(row, DataRowAction.Add);
		}
		
		return(_items.size()-1);
	}
	
	/**
	 * Every value is checked before the row is created, so a rejected array leaves the table
	 * untouched. A null value passes only if its column allows DBNull, and null skips the type
	 * check. Returns null when there is no table or no column collection.
	 */
	public DataRow Add(Object[] values) 
			throws	ArgumentException, 
					ConstraintException, 
					NoNullAllowedException
	{
		DataRow row = null;
		
		//Getting the Table people are trying to add rows to.
		DataTable table = this.getTable();
		
		if (table != null)
		{
			//Getting the DataColumnCollection of the specified Table.  We
			// will use it to validate that the input value array is compatible
			// with the columns of the Table.
			DataColumnCollection columns = table.getColumns();
			
			if (columns != null)
			{
				//Trying to validate the arguments (in that case the input array's)
				// size must be the same as the number of columns in the Table.
				if(columns.getCount() != values.length)
				{
					throw new ArgumentException ();
				}

				for (int i = 0 ; i < values.length ; i++)
				{
					
					//Getting the i-eth column of the Table we're trying to set values
					// into.
					DataColumn column = columns.getItem(i);
					
					//Does the column allow nulls as values?
					if ((values[i] == null) && (column.getAllowDBNull() == false))
					{
						throw new NoNullAllowedException();
					}
					
					//Is the type of the object people are trying to set compatible with
					// the columns type?
					if ((values[i] != null) && column.getType().isInstance(values[i]) == false)
					{
						throw new ClassCastException();
					}						
				}
							
				//Calling NewRow to create a new "empty" row conformant with the DataTable
				// schema.
				row = table.NewRow();
				
				//Putting the input array values into the newly created row.
				row.setItemArray(values);
				
				//Now we can finally add the new row to the Table.
				this.Add(row);
			}
		}
		
		return(row);	
	}
	
	/**
	 * Removes rows directly, without row-change notifications.
	 */
	public void Clear() 
	{
		_items.clear();
	}
	
	/**
	 * Linear scan on a single-column primary key. A null value matches a null key value. Returns
	 * false with no table or with a key of any other width.
	 */
	public boolean Contains(Object value)
	{
		DataTable table = getTable();
		
		if (table != null)
		{
			// Check primary key
			DataColumn[] pkeys = table.getPrimaryKey();
			
			// Only a single-column primary key can be matched against one value
			if (pkeys.length != 1) return(false);
			
			for (int i = 0 ; i < getCount() ; i++)
			{
				DataRow row = getItem(i);
				
				Object value1 = row.getItem(pkeys[0]);
				
				if ((value1 == null && value == null) || (value1 != null && value1.equals(value)))
				{
					return(true);					
				}
			}
		}
		
		return false;
	}
	
	/**
	 * values[j] is compared with the j-th primary key column. The scan stops at the first row
	 * whose key columns all match.
	 */
	public boolean Contains(Object[] values) 
	{
		boolean bContains = false;
		
		DataTable table = this.getTable();
		
		// The collection has a Table associated to it (means this collection
		// must be the object returned by a Table Rows propery).
		if (table != null)
		{
			//Checking primary key.
			DataColumn[] pkeys = table.getPrimaryKey();
			
			//If we don't have any PK we simply return false
			for (int i = 0 ; i < this.getCount() && pkeys != null && pkeys.length > 0 ; i++)
			{
				//Foreach row of this collection we need to check values of
				// pkeys are matching.
				DataRow row = this.getItem(i);
				
				//Ok so far we have a matching row
				bContains = true;
				
				for (int j = 0 ; j < pkeys.length ; j++)
				{
					//Retrieving the value of the current pkey
					Object value = row.getItem(pkeys[j]);
					
					if (((value == null) && (values[j] != null)) || 
						((value != null) && value.equals(values[j]) == false))
					{
						//Oups! Not matching...
						bContains = false;
						break;
					}
				}
				
				if (bContains)
				{
					break;
				}
			}
		}
		return bContains;
	}

	/**
	 * Looks up the primary-key index and uses only the first key column. Returns the first
	 * matching row, or null when none matches.
	 */
	public DataRow get(Object val)
	{
		DataRow row = null;
		
		// Single value version, only for primary keys composed by one column
		DataColumn[] pkeyCols = _table.getPrimaryKey();
		
		// primary-key index (unique)
		DataTableIndex pkIndex = _table.getIndexes().getItem(pkeyCols, false);
		
		// key we're looking for
		IndexKey key = IndexKey.Create(pkeyCols[0], val);
		
		DataRow[] foundRows = pkIndex.getItems(key);
		
		//If foundRows has a length of 1 there was a matching row otherwise
		// the arrays length would be 0 in which case the method returns null.
		if (foundRows.length != 0)
		{
			row = foundRows[0];
		}
		
		return row;
	}
	
	public DataRow get(Object[] values)
	{
		DataRow row = null;
		
		DataColumn[] pkeyCols = _table.getPrimaryKey();
		
		// primary-key index (unique)
		DataTableIndex pkIndex = _table.getIndexes().getItem(pkeyCols, false);
		
		// key we're looking for
		IndexKey key = IndexKey.Create(pkeyCols, values);
		
		// Searching the index for the specified key.  Find() method
		// returns an array of rows, where for its size we expect it
		// to have 1 or 0 elements, where in the former case the row
		// exists in the collection and in the latter it does not.
		DataRow[] foundRows = pkIndex.getItems(key);
		
		//If foundRows has a length of 1 there was a matching row otherwise
		// the arrays length would be 0 in which case the method returns null.
		if (foundRows.length != 0)
		{
			row = foundRows[0];
		}
		
		return row;
	}
	
	/**
	 * The primitive overloads box the value and delegate to get(Object).
	 */
	public DataRow get(byte val)
	{
		return get(new Byte(val));
	}
	
	public DataRow get(short val)
	{
		return get(new Short(val));
	}

	public DataRow get(int val)
	{
		return get(new Integer(val));
	}
	
	public DataRow get(long val)
	{
		return get(new Long(val));
	}

	public DataRow get(float val)
	{
		return get(new Float(val));
	}
	
	public DataRow get(double val)
	{
		return get(new Double(val));
	}
	
	/**
	 * Inserts at a position from 0 to size, without notifications.
	 */
	void InsertAt(DataRow row, int index) 
	{
		this._items.add(index, row);
	}

	public void Remove(DataRow row ) 
	{
		// The row is marked deleted and is not taken out of _items here; InternalRemove does that.
		row.Delete();
	}
	
	public void RemoveAt(int index) 
	{
		Remove((DataRow)_items.get(index));
	}

	/**
	 * Removes by equals, without notifications.
	 */
	void InternalRemove(DataRow row)
	{
		_items.remove(row);
	}

	/**
	 * Getter method for property _table.
	 * 
	 * @return the value of property _table
	 */
	protected DataTable getTable()
	{
		return(this._table);
	}
	
	/**
	 * Setter method for property _table.
	 * 
	 * @param table the new value of property _table
	 */
	protected void setTable(DataTable table)
	{
		this._table = table;
	}
}
