package com.rsa.jsafe;

/**
 * Thrown when an object is used out of turn: before it is initialised, after it is finished or cleared, or in a mode that forbids it.
 */
public class JSAFE_InvalidUseException extends Exception {

    public JSAFE_InvalidUseException(String message) {
        super(message);
    }
}
