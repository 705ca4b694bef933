package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
//
// RowChangingEvent                                   
//     The event raised when a row is changing in the table                  
//____________________________________________________________________________

public class RowChangingEvent extends RowEvent
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Package-private, so only this package raises the event. Action and row pass to RowEvent.
	 */
	RowChangingEvent(int action, DataRow row)
    {
		super(action, row);
    }
}
