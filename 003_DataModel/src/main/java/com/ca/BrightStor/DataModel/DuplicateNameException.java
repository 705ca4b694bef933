/*
 * A DataException raised for a duplicate name, with or without a message.
 */
package com.ca.BrightStor.DataModel;

public class DuplicateNameException extends DataException {
	private static final long serialVersionUID = 1L;

	public DuplicateNameException() {
		super();
	}
    
	public DuplicateNameException(String msg) {
		super(msg);
	}
}
