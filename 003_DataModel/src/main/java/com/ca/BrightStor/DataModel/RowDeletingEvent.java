package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
//
// RowDeletingEvent                                   
//     The event raised when a row is being deleted from the table                 
//____________________________________________________________________________

public class RowDeletingEvent extends RowEvent
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Package-private, so only this package raises the event. Action and row pass to RowEvent.
	 */
	RowDeletingEvent(int action, DataRow row)
    {
		super(action, row);
    }
}
