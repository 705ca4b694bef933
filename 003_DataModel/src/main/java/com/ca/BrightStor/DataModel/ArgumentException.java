/*
 * Data exception that can also carry the name of the argument it concerns.
 */
package com.ca.BrightStor.DataModel;

public class ArgumentException extends DataException {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the two constructors that take argName; otherwise getParamName returns null.
     */
    private String _argName;

    public ArgumentException() {
	}

	public ArgumentException( String msg ) {
		super( msg );				
	}

	public ArgumentException( String msg, Throwable cause ) {
		super( msg, cause );				
	}
	
	public ArgumentException( String msg, String argName ) {
		this( msg );
		_argName = argName;
	}

	public ArgumentException( String msg, String argName, Throwable cause ) {
		super( msg, cause );
		_argName = argName;
	}

	public String getParamName() {
		return _argName ;
	}		
}
