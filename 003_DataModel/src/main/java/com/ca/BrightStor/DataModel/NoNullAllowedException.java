package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
//
// NoNullAllowedException                                                         
//
//     The exception that is thrown when an attempt is made to insert a null
// value in a column that does not allow nulls.                
//
//____________________________________________________________________________

public class NoNullAllowedException extends ConstraintException
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves the message to ConstraintException's no-argument constructor.
	 */
	public NoNullAllowedException() {}

    /**
     * Passes msg to ConstraintException unchanged.
     */
    public NoNullAllowedException(String msg)
    {
        super(msg);
    }
}
