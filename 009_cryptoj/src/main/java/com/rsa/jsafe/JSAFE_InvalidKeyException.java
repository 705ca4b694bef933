package com.rsa.jsafe;

/**
 * Thrown when key data does not hold a valid key of the format.
 */
public class JSAFE_InvalidKeyException extends Exception {

    public JSAFE_InvalidKeyException(String message) {
        super(message);
    }
}
