/*
 * A Vector of DataRowError entries; getItem casts the element at an index, throwing if another
 * type was stored.
 */
package com.ca.BrightStor.DataModel;

import java.util.Vector;

public class DataRowErrors extends Vector
{
	private static final long serialVersionUID = 1L;

	//------------------------------------------
	// PUBLIC METHODS
	//------------------------------------------
	
	public DataRowError getItem(int index)
	{
		return((DataRowError) this.get(index));
	}
}
