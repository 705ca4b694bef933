package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Represents an action in a DataRelation or ForeignKeyConstraint. 
 */
public class DataRule implements Serializable
{
	/**
	 * Sequential codes, not bit masks, so they cannot be combined; Cascade is 0.
	 */
	private static final long serialVersionUID = 1L;
	
	// Cascade rule. If a value in a parent table is changed or deleted, 
	// the corresponding rows in the child table are changed or deleted too.
	public final static int Cascade = 0x0000;

	// None - If a value in a parent table is changed or deleted, 
	// the corresponding values in the child table are left unchanged.
	public final static int None = 0x0001;

	// SetDefault - If a value in a parent table is changed or deleted, 
	// the corresponding values in the child table are set to the default value.
	public final static int SetDefault = 0x0002;

	// SetNull - If a value in a parent table is changed or deleted, 
	// the corresponding values in the child table are set to DBNull.
	public final static int SetNull = 0x0003;
}
