package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Plain codes, not bit flags; Original (1) sorts before Current (2).
 */
public class DataRowVersion implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	// Default row version.
	public final static int Default = 0;

	// Current row version, including any modifications.
	public final static int Current = 2;

	// Original row version.
	public final static int Original = 1;

	// Proposed row version.
	public final static int Proposed = 3;
}
