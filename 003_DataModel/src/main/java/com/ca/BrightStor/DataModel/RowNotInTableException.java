package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
//
// RowNotInTableException                                                         
//
//        The exception that is thrown when an operation is performed on a row 
//    that is not in a table.                     
//
//____________________________________________________________________________

public class RowNotInTableException extends ArgumentException
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;

	public RowNotInTableException() {}

    /**
     * Extends ArgumentException, so code catching ArgumentException also catches this case.
     */
    public RowNotInTableException(String msg)
    {
        super(msg);
    }
}
