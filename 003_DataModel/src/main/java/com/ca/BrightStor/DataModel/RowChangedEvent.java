package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
//
// RowChangedEvent                                   
//     Raised after a row in the table has been changed successfully    
//____________________________________________________________________________

public class RowChangedEvent extends RowEvent
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Package-private, so only this package raises the event. Action and row pass to RowEvent.
	 */
	RowChangedEvent(int action, DataRow row)
    {
		super(action, row);
    }
}
