package com.ca.BrightStor.DataModel;

/**
 * Base of the data model's exceptions. Unchecked: rows, tables and constraints throw its
 * subclasses without declaring them.
 */
public class DataException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DataException() {
	}

	public DataException( String msg ) {
		super( msg );
	}

	public DataException( String msg, Throwable cause ) {
		super( msg, cause );
	}
}
