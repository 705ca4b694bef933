package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Bit flags that can be ORed. Any (0x1F) is 1+2+4+8+16 = 31, every state at once.
 */
public class DataRowState implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	// Bit mask that indicates whether the row has been separated from its DataRowCollection.
	public final static int Detached = 0x1;

	// Bit mask that indicates that the row has not changed since 
	// the last time AcceptChanges() was called.
	public final static int Unchanged = 0x2;

	// Bit mask that indicates that the row has been added 
	// since the last time AcceptChanges() was called.
	public final static int Added = 0x4;

	// Bit mask that indicates that the row has been deleted 
	// since the last time AcceptChanges() was called.
	public final static int Deleted = 0x8;

	// Bit mask that indicates that the row has been modified 
	// since the last time AcceptChanges() was called.
	public final static int Modified = 0x0010;

	// Any state.
	public final static int Any = 0x001F;
	
	/**
	 * No bit set, so it matches no state.
	 */
	public final static int Unknown = 0x0000;
}
