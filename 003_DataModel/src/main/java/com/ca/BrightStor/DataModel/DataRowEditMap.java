/*
 * Maps a row ID to that row's edit items, boxing each int so the calls reach the Hashtable
 * methods.
 */
package com.ca.BrightStor.DataModel;

import java.util.Hashtable;

class DataRowEditMap extends Hashtable
{
	private static final long serialVersionUID = 1L;

	public DataRowEditMap () 
	{
		super();
	}

	/**
	 * Returns null when the row has no entry.
	 */
	public DataRowEditItems get(int rowID)
	{
		return (DataRowEditItems)get(new Integer(rowID));
	}

	public void put(int rowID, DataRowEditItems items)
	{
		put(new Integer(rowID), items);
	}

	public void remove(int rowID)
	{
		remove(new Integer(rowID));
	}
}
