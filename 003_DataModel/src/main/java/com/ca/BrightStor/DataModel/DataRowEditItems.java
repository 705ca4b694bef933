/*
 * Holds one row's edit items, one slot per column.
 */
package com.ca.BrightStor.DataModel;

import java.util.Vector;

class DataRowEditItems extends Vector
{
	private static final long serialVersionUID = 1L;

	public DataRowEditItems (int nColumns)
	{
		super(nColumns);
		
		// Nulls fill every slot so setElementAt in setItem accepts any cell index below nColumns.
		for (int i = 0; i < nColumns; i++)
		{
			add(null);
		}
	}
	
	public DataRowEditItem getItem(int cell)
	{
		return (DataRowEditItem)get(cell);
	}
	
	public void setItem(int cell, DataRowEditItem val)
	{
		setElementAt(val, cell);
	}
}
