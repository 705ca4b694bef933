package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
//
// RowDeletedEvent                                   
//     The event raised when a row was deleted from the table               
//____________________________________________________________________________

public class RowDeletedEvent extends RowEvent
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Package-private, so only this package raises the event. Action and row pass to RowEvent.
	 */
	RowDeletedEvent(int action, DataRow row)
    {
		super(action, row);
    }
}
