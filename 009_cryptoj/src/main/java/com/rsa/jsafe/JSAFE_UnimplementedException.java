package com.rsa.jsafe;

/**
 * Thrown when an algorithm, device or key format is not implemented.
 */
public class JSAFE_UnimplementedException extends Exception {

    public JSAFE_UnimplementedException(String message) {
        super(message);
    }
}
