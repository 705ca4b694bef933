package com.rsa.jsafe;

/**
 * Thrown when input data (parameter components, encodings) cannot be read.
 */
public class JSAFE_InputException extends Exception {

    public JSAFE_InputException(String message) {
        super(message);
    }

    public JSAFE_InputException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
