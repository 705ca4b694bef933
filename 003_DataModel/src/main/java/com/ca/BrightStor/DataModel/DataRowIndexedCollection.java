package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.Sort.SortGrammar;
import com.ca.BrightStor.SQL.Parser.SortOrder;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Groups rows by IndexKey in a TreeMap, so enumeration follows key order. Each key maps to a
 * Vector of rows sharing that key, in the order they were added.
 */
public class DataRowIndexedCollection implements ICollection, IEnumerable
{
	private static final long serialVersionUID = 1L;
	
	private TreeMap _index = new TreeMap();
	private SortOrder _so;
	
	/**
	 * A null or empty sort string gives a null sort order. Parsing runs before the null check, so
	 * a bad string throws ParseException even when rowsEnum is null.
	 */
	public static DataRowIndexedCollection Create(
			String so, 
			IEnumerator rowsEnum, 
			boolean create)
				throws ParseException, ArgumentException
	{
		SortOrder sortOrder = null;
		
		if (so != null && !so.equals(""))
		{
			sortOrder = SortGrammar.parse(so);
		}
		
		if (rowsEnum == null)
		{
			throw new ArgumentException("The row collection cannot be null");
		}
		
		return(new DataRowIndexedCollection(sortOrder, rowsEnum, create));
	}

	public static DataRowIndexedCollection Create(
			String so, 
			DataTable table, 
			boolean create)
				throws ParseException, ArgumentException
	{
		SortOrder sortOrder = null;
		
		if (so != null && !so.equals(""))
		{
			sortOrder = SortGrammar.parse(so);
		}
		
		if (table == null)
		{
			throw new ArgumentException("The table reference cannot be null");
		}
		
		return(new DataRowIndexedCollection(sortOrder, table.getRows().getEnumerator(), create));
	}

	//----------------------------------------------
	// PUBLIC METHODS
	//----------------------------------------------
	
	public void Add(DataRow row)
	{
		// Duplicate keys are allowed: the row is appended to the key's existing Vector. Adding the
		// same row twice stores it twice.
		IndexKey key = new IndexKey(this._so, row);
		
		Vector foundRows = this.InternalFind(key);

		if (foundRows == null)
		{
			foundRows = new Vector();
		}
				
		foundRows.add(row);
		
		this._index.put(key, foundRows);
	}
	
	public void Add(DataRow row, Map aliases)
	{
		// Same as Add(DataRow), but the key is built through the aliases map.
		IndexKey key = new IndexKey(this._so, row, aliases);
		
		Vector foundRows = this.InternalFind(key);

		if (foundRows == null)
		{
			foundRows = new Vector();
		}
				
		foundRows.add(row);
		
		this._index.put(key, foundRows);
	}
	
	public void Clear()
	{
		this._index.clear();
	}
	
	/**
	 * True when any row has the same key, not necessarily this row.
	 */
	public boolean Contains(DataRow row)
	{
		IndexKey key = new IndexKey(this._so, row);
		
		if (this.InternalFind(key) != null)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean Contains(IndexKey key)
	{
		if (this.InternalFind(key) != null)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean Contains(Object[] values)
	{
		IndexKey key = new IndexKey(this._so, values);
		
		if (this.InternalFind(key) != null)
		{
			return true;
		}
		
		return false;
	}
	
	private Vector InternalFind(IndexKey key)
	{
		return((Vector) this._index.get(key));
	}
	
	/**
	 * Never returns null; a missing key gives an empty array.
	 */
	public DataRow[] Find(IndexKey key)
	{
		Vector rows = this.InternalFind(key);
		
		DataRow[] toReturn = new DataRow[(rows == null ? 0 : rows.size())];
		
		if (toReturn.length == 0)
		{
			return(toReturn);
		}
				
		// The array already has the exact size, so toArray fills it in place.
		return ((DataRow[])rows.toArray(toReturn));
	}
	
	public DataRow[] Find(DataRow row)
	{
		IndexKey key = new IndexKey(this._so, row);
		
		return(this.Find(key));
	}
	
	/**
	 * Removes only the first row with this ID under the key and does nothing if none is found. An
	 * emptied key is dropped, so the map never holds an empty Vector.
	 */
	void Remove(IndexKey key, int rowID)
	{
		Vector foundRows = this.InternalFind(key);
		
		if (foundRows != null)
		{
			for (int i = 0 ; i < foundRows.size() ; i++)
			{
				DataRow row = (DataRow)foundRows.get(i);
				
				if (row.getRowID() == rowID)
				{
					foundRows.remove(i);
					
					if (foundRows.size() == 0)
					{
						this._index.remove(key);
					}
					
					return;
				}
			}
		}		
	}
	
	public void Remove(DataRow row)
	{
		// The key must come from the same values used when the row was added, otherwise nothing is
		// found. extractOriginalKeyFromRow builds it from the Original version.
		IndexKey key = new IndexKey(this._so, row);
		
		this.Remove(key, row.getRowID());
	}

	//----------------------------------------------------
	// INTERFACE IEnumerable IMPLEMENTATION
	//----------------------------------------------------

	/**
	 * Returns an enumerator that can iterate through a collection.
	 *  
	 * @return An enumerator over the indexed rows
	 * @see IEnumerator
	 */
	public IEnumerator getEnumerator()
	{
		return(new DataRowIndexedCollectionEnumerator());
	}
	
	//----------------------------------------------------
	// ACCESSOR METHODS
	//----------------------------------------------------
	
	/**
	 * Getter method for property _index.
	 * 
	 * @return the value of property _index
	 */
	TreeMap getMap()
	{
		return(this._index);
	}
	
	/**
	 * Getter method for property _so.
	 * 
	 * @return the value of property _so
	 */
	public SortOrder getSortOrder()
	{
		return(this._so);
	}
	
	//----------------------------------------------------
	// OTHER ACCESSORS
	//----------------------------------------------------
	
	public DataRow[] getItems(IndexKey key)
	{
		return(this.Find(key));
	}
	
	public DataRow[] getItems(DataRow row)
	{
		return(this.Find(row));
	}
	
	//----------------------------------------------------
	// INTERFACE ICollection IMPLEMENTATION
	//----------------------------------------------------

	/**
	 * Private constructor used from the Create “companion” methods. 
	 * This prevents the user from directly instantiating a 
	 * DataRowIndexedCollection class.
	 * 
	 * @param so A SortOrder object indicating the SortOrder.
	 * @param rowsEnum The rows that need to be part of the indexedcollection. They can either be a table Rows property or generic rows.
	 * @param create True if the index must be created at construction time. False otherwise: the rows will be added later.
	 * @throws ConstraintException
	 */
	private DataRowIndexedCollection(SortOrder so, IEnumerator rowsEnum, boolean create) 
		throws ConstraintException
	{
		this._so = so;
		
		// With create false the enumerator is never read, and rows are added later.
		if (create == true)
		{
			while (rowsEnum.MoveNext())
			{			
				this.Add((DataRow)rowsEnum.getCurrent());
			}
		}
	}
	
	/**
	 * Counts distinct keys, not rows: three rows under two keys give 2.
	 */
	public int getCount()
	{
		return(this._index.size());
	}
	
	public boolean isSynchronized()
	{
		return false;
	}
	
	public Object getSyncRoot()
	{
		return null;
	}
	
	/**
	 * Returns a new array; the argument is not modified. Its first index elements come first, then
	 * the rows in key order, with the argument's component type. index 2 with 3 rows gives length
	 * 5.
	 */
	public Object[] CopyTo(Object[] array, int index)
	{
		Vector varray = new Vector(this.getCount() + index);
		
		//Filling first "index" elements by values provided as
		// input argument's array.
		for (int i = 0 ; i < index ; i++)
		{
			varray.add(array[i]);
		}
		
		// Return the vector of the rows iterating through the
		// sequence of values that is a vector of DataRow
		// instances (each served from the same key).
		Iterator it = this._index.values().iterator();
		
		while (it.hasNext())
		{
			Vector indexes = (Vector)it.next();
			
			for (int i = 0 ; i < indexes.size() ; i++)
			{
				varray.add(indexes.get(i));
			}
		}

		//Trying to create an array out of rows stored in varray for
		// the value to be returned but the arrays type needs to
		// match the input array type (array) class, so we're gonna
		// instantiate such an array type by reflection.
		array = (Object[])Array
			.newInstance(array.getClass().getComponentType(), varray.size());
		
		//Filling/copying the array with values stored into varray...
		return(varray.toArray(array));
	}
	
	//----------------------------------------------------
	// PROTECTED METHODS
	//----------------------------------------------------

	IndexKey extractKeyFromRow(DataRow row)
	{
		// Key from the row's current values.
		return(new IndexKey(this._so, row));
	}

	/**
	 * Key from the row's Original version.
	 */
	IndexKey extractOriginalKeyFromRow(DataRow row)
	{
		return(new IndexKey(this._so, row, DataRowVersion.Original));
	}
	
	//----------------------------------------------------
	//----------------------------------------------------
	
	private class DataRowIndexedCollectionEnumerator 
	implements IEnumerator, Serializable
	{
		private static final long serialVersionUID = 1L;
		
		private Iterator _iterator;
		private Object _currValue;
		private Vector _rowsSameKey;
		private int _sameKey;

		//------------------------------------------------
		// CONSTRUCTORS
		//------------------------------------------------
		
		public DataRowIndexedCollectionEnumerator ()
		{
			this._iterator = DataRowIndexedCollection.this.getMap().values().iterator();
			this._sameKey = 0;
		}
		
		//------------------------------------------------
		// PUBLIC METHODS
		//------------------------------------------------
		
		public Object getCurrent()
		{
			// Null before the first MoveNext.
			return (this._currValue);
		}

		public boolean MoveNext()
		{
			// Rows left either in the current "key row vector" or in the next keys.
			boolean retVal = (this._rowsSameKey != null &&
					this._sameKey < this._rowsSameKey.size()) ||
					this._iterator.hasNext();
			
			if (retVal)
			{
				// Checking if we exhausted a particular "key row vector".
				if (this._rowsSameKey == null ||
					this._sameKey == this._rowsSameKey.size())
				{
					// Remove never leaves an empty Vector in the map, so the get below always
					// finds an element.
					this._rowsSameKey = (Vector)this._iterator.next();
					this._sameKey = 0;
				}
			
				// We get this row from the vector.
				this._currValue = this._rowsSameKey.get(this._sameKey++);					
			}
			
			return(retVal);		
		}
	
		public void Reset()
		{
			// Starts over from a fresh iterator over the map as it is now.
			this._iterator = DataRowIndexedCollection.this.getMap().values().iterator();
			this._rowsSameKey = null;
			this._sameKey = 0;
		}
	}	
}
