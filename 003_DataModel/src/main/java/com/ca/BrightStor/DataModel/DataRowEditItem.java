/*
 * Holds one cell's Current and Proposed values side by side; getValue and setValue pick the slot
 * by a DataRowVersion constant.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

class DataRowEditItem implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	private Object _current, _proposed;

	public DataRowEditItem(Object current, Object proposed) 
	{
		this._current = current;
		this._proposed = proposed;
	}

	public Object getValue(int version) {
		if (version == DataRowVersion.Current)
		{
			return this._current;
		}
		else if (version == DataRowVersion.Proposed)
		{
			return this._proposed;
		}

		// Any other version, such as Original or Default, reads as null, and setValue ignores it.
		return null;
	}
	
	public void setValue(int version, Object value) 
	{
		if (version == DataRowVersion.Current)
		{
			this._current = value;
		}
		else if (version == DataRowVersion.Proposed)
		{
			this._proposed = value;
		}
	}
}
