package com.ca.BrightStor.DataModel;

public class ConstraintException extends DataException {

    private static final long serialVersionUID = 1L;

    public ConstraintException() {
	}

	public ConstraintException( String msg ) {
		super( msg );				
	}		
}
