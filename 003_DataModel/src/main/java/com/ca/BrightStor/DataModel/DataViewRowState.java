package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * DataViewRowState contains status constants for setting DataView.RowStateFilter
 */
public class DataViewRowState implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * No row state
	 * @see DataView#setRowStateFilter
	 * @see DataView#getRowStateFilter
	 */
	public static final int None = 0;
	
	/**
	 * All added rows
	 */
	public static final int Added = 4;

	/**
	 * Rows that have been deleted
	 */
	public static final int Deleted = 8;
	
	/**
	 * Rows that have been changed, and not yet committed
	 */
	public static final int ModifiedCurrent = 16;
	
	/**
	 * Rows whose original values have been changed
	 */
	public static final int ModifiedOriginal = 32;

	/**
	 * Rows that have no modifications, or deletions
	 */
	public static final int Unchanged = 2;

	/**
	 * Current rows including unchanged, new, and modified rows
	 */
	public static final int CurrentRows = Unchanged|
										  Added|
							  			  ModifiedCurrent;
	
	/**
	 * Original rows including unchanged, and deleted rows
	 */
	public static final int OriginalRows = Unchanged|
								   Deleted|
								   ModifiedOriginal;
}
