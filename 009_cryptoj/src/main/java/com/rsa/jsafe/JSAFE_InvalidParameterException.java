package com.rsa.jsafe;

/**
 * Thrown when a parameter (key size, exponent, algorithm parameters) is not acceptable.
 */
public class JSAFE_InvalidParameterException extends Exception {

    public JSAFE_InvalidParameterException(String message) {
        super(message);
    }

    public JSAFE_InvalidParameterException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
