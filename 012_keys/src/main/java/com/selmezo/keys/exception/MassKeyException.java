package com.selmezo.keys.exception;

/**
 * Checked exception for every failure of the key tool: configuration, CSV, key and certificate
 * work, and the calls to the key service.
 */
public class MassKeyException extends Exception {

	private static final long serialVersionUID = 1L;

	public MassKeyException(String message) {
		super(message);
	}

	public MassKeyException(String message, Throwable cause) {
		super(message, cause);
	}
}
