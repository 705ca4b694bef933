/*
 * Event carrying an action code and the rows it affected, both set once in the constructor and
 * read back through getters.
 */
package com.ca.BrightStor.DataModel;

//----------------------------------------------------------------------------------
//
//       RowsChangedEvent           Basic implementation for events which involved 
//                                  changes for one or more records
//       
//----------------------------------------------------------------------------------

public class RowsChangedEvent implements IEvent
{
	private static final long serialVersionUID = 1L;
	private int _action;
	private DataRow[] _rows;
	
	public RowsChangedEvent(int action, DataRow[] rows)
	{
		_action = action;
		// Stores the caller's array itself; getRows returns that same array, so writes to it are
		// shared.
		_rows = rows;
	}
	
	public int getAction()
	{
		return _action;
	}
	
	public DataRow[] getRows()
	{
		return _rows;
	}	
}
