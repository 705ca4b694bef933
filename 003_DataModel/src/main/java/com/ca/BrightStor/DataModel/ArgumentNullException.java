/*
 * ArgumentException for a null argument, built with no details, with a message, or with a message
 * plus an argument name.
 */
package com.ca.BrightStor.DataModel;

public class ArgumentNullException extends ArgumentException {

    private static final long serialVersionUID = 1L;

    public ArgumentNullException() {
	}

	public ArgumentNullException( String msg ) {
		super( msg );				
	}

	public ArgumentNullException( String msg, String argName ) {
		super( msg, argName );
	}

}
