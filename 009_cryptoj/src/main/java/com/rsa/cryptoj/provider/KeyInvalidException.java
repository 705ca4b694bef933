package com.rsa.cryptoj.provider;

/**
 * A key of the wrong type or with unusable data (its callers throw it with the reason).
 */
public class KeyInvalidException extends CryptoRuntimeException {

    public KeyInvalidException(String message) {
        super(message);
    }

    public KeyInvalidException(String message, Throwable cause) {
        super(message, cause);
    }
}
