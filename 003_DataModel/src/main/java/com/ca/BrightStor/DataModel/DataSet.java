package com.ca.BrightStor.DataModel;

import java.io.Serializable;
import java.util.Locale;

/**
 * A collection of DataTable objects, with operations applied to
 * every table it holds.
 */
public class DataSet implements Cloneable, Serializable, Localizable
{
	private static final long serialVersionUID = 1L;
	
	private DataTableCollection _tables = new DataTableCollection();
	private String _sDataSetName;
	private boolean _bCaseSensitive = false;
	/**
	 * Constraints are not enforced until this flag is set.
	 */
	private boolean _bEnforceConstraints = false;
	private StringPropertyMap _properties = new StringPropertyMap();
	private Locale _localeInfo;
	
	/**
	 * Class initializer
	 */
	public DataSet ()
	{
		// Default name when none is given.
		this._sDataSetName = "NewDataSet";
	}
	
	/**
	 * Constructor
	 * 
	 * @param sDataSetName sDataSetName
	 */
	public DataSet (String sDataSetName)
	{
		this._sDataSetName = sDataSetName;
	}
	
	public boolean getCaseSensitive()
	{
		return this._bCaseSensitive;
	}
	
	/**
	 * Applies only to tables present now; tables added later are not updated here.
	 */
	public void setCaseSensitive(boolean bCaseSensitive)
	{
		this._bCaseSensitive = bCaseSensitive;
		
		// We propagate this value to all tables belonging to this data set.
		IEnumerator enumer = this._tables.getEnumerator();
		
		while (enumer != null && enumer.MoveNext())
		{
			DataTable table = (DataTable)enumer.getCurrent();
			
			//Propagating to DataTable level
			table.setCaseSensitive(bCaseSensitive);
		}
	}
	
	public String getDataSetName()
	{
		return this._sDataSetName;
	}
	
	public void setDataSetName(String sDataSetName)
	{
		this._sDataSetName = sDataSetName;
	}
	
	public boolean getEnforceConstraints()
	{
		return this._bEnforceConstraints;
	}
	
	public void setEnforceConstraints(boolean bEnforceConstraints)
		throws ConstraintException
	{
		// The flag is set first. A ConstraintException from one table stops the remaining tables
		// and leaves the flag set.
		this._bEnforceConstraints = bEnforceConstraints;
		
		// Enforcing the constraints of every table belonging to this DataSet.
		IEnumerator enumTables = this._tables.getEnumerator();

		while (bEnforceConstraints && enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			// Retrieving the constraints to enforce and calling the appropriate
			// method.
			ConstraintCollection constraints = table.getConstraints();			
			constraints.enforceConstraints();
		}
	}
	
	public DataTableCollection getTables()
	{
		return this._tables;
	}
	
	//------------------------------------------
	// ExtendedProperties
	//------------------------------------------
	
	public StringPropertyMap getExtendedProperties()
	{
		return(this._properties);
	}

	//------------------------------------------
	// HasErrors
	//------------------------------------------

	public boolean getHasErrors()
	{
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			if (table.getHasErrors() == true)
			{
				return true;
			}
		}
		
		return false;
	}
	
	//------------------------------------------
	// Locale
	//------------------------------------------
	
	public Locale getLocale()
	{
		return(this._localeInfo);
	}
	
	public void setLocale(Locale localeInfo)
	{
		this._localeInfo = localeInfo;
	}
	
	//------------------------------------------
	// Relations
	//------------------------------------------
	
	public DataRelationCollection getRelations()
	{
		// Built anew on each call from every table's parent relations, so changes to it do not
		// reach the tables. Relations that Add rejects are skipped.
		DataRelationCollection allRels = new DataRelationCollection();
		
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			DataRelationCollection rels = table.getParentRelations();
			
			IEnumerator enumRels = rels.getEnumerator();
			
			while (enumRels.MoveNext())
			{
				try
				{					
					allRels.Add((DataRelation)enumRels.getCurrent());
				}
				catch (Exception ex)
				{
					// Relations that cannot be added are skipped
				}
			}
		}
		
		return(allRels);
	}
	
	/**
	 * Commit such modifications.
	 */
	public void AcceptChanges()
	{
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			try
			{
				table.AcceptChanges();
			}
			catch (Exception ex)
			{
			}
		}
	}
	
	/**
	 * Clears the data of every table of this DataSet.
	 */
	public void Clear()
	{
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			try
			{
				table.Clear();
			}
			catch (Exception ex2)
			{
				throw new RuntimeException(ex2);
			}
		}
	}
	
	/**
	 * Defining clone method of Cloneable interface
	 * 
	 * @see Cloneable
	 * @return A DataSet holding a clone of every table of this DataSet
	 */
	public Object clone()
	{
		// Only tables are carried over; the name, flags and locale take their defaults.
		DataSet ds = new DataSet();
		
		//Cloning every table of this DataSet
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			//Cloning this table and adding the clone to the DataSet
			// to be returned.
			ds.getTables()._items.add(table.clone());
		}
		
		return ds;
	}

	/**
	 * Creates a copy of this DataSet
	 * 
	 * @return A DataSet holding a copy of every table of this DataSet
	 * @see DataTable Copy
	 */
	public DataSet Copy()
	{
		DataSet ds = new DataSet();
		
		//Copying every table of this DataSet
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			//Copying this table and adding the copy to the DataSet
			// to be returned.
			ds.getTables()._items.add(table.Copy());
		}
		
		return ds;
	}

	/**
	 * Tables are paired by name, not by position.
	 */
	public boolean Equals(Object obj)
	{
		//The argument is assumed to be a DataSet.
		DataSet ds = (DataSet)obj;
		
		//Tables count between source dataset and this dataset must be the same otherwise
		// comparison can have only one output: false, of course.
		if (this.getTables().getCount() != ds.getTables().getCount())
		{
			return false;
		}
		
		//In every other case we try to compare table (schema+data) between the
		// two dataset, the tables must match, otherwise returning false.
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table1 = (DataTable)enumTables.getCurrent();
			DataTable table2 = ds.getTables().getItem(table1.getTableName());
		
			if (table1.Equals(table2) == false)
			{
				return false;
			}
		}
		
		//All tables are the same, return true...
		return true;
	}

	public static boolean Equals(Object obj1, Object obj2)
	{
		// obj1 must not be null.
		return obj1.equals(obj2);
	}

	public DataSet GetChanges()
	{
		return GetChanges(DataRowState.Any);
	}
	
	public DataSet GetChanges(int rowState)
	{
		//A new DataSet to hold the changes of every table.
		DataSet ds = new DataSet();
		
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			DataTableCollection newTables = ds.getTables();
			newTables._items.add(table.GetChanges(rowState));
		}
		
		return ds;
	}
	
	public boolean HasChanges()
	{
		return this.HasChanges(DataRowState.Any);
	}
	
	public boolean HasChanges(int rowState)
	{
		DataSet ds = GetChanges(rowState);
		
		// GetChanges gives a table for every table, so the changed rows are counted.
		IEnumerator enumTables = ds.getTables().getEnumerator();
		
		while (enumTables.MoveNext())
		{
			if (((DataTable)enumTables.getCurrent()).getRows().getCount() > 0)
			{
				return(true);
			}
		}
		
		return(false);
	}
	
	public void Merge(DataRow [] array)
	{
		
	}
	
	public void Merge(DataSet dataSet)
	{
		
	}
	
	public void Merge(DataTable dt)
	{
		
	}
	
	public void Merge(DataSet dataSet, boolean dataType)
	{
		
	}
	
	/**
	 * Unlike AcceptChanges, an exception here propagates and the remaining tables are not reached.
	 */
	public void RejectChanges()
	{
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			table.RejectChanges();
		}
	}
	
	public void Reset()
	{
		IEnumerator enumTables = this._tables.getEnumerator();
		
		while (enumTables.MoveNext())
		{
			DataTable table = (DataTable)enumTables.getCurrent();
			
			table.Reset();
		}
	}
}
