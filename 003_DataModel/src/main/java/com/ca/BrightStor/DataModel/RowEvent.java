/*
 * Event carrying the row it concerns, along with the action code passed to the DataEvent base
 * class.
 */
package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
//
// RowEvent                                   
//     Base class for all row events                 
//____________________________________________________________________________

public class RowEvent extends DataEvent
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The row is held by reference, so handlers calling getRow see its current state.
	 */
	private DataRow _row;

    public RowEvent(int action, DataRow row)
    {
        super(action);
        _row = row;
    }

    public DataRow getRow()
    {
    	return _row;
    }
}
