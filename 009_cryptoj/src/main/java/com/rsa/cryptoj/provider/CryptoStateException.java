package com.rsa.cryptoj.provider;

/**
 * An operation asked of an object in the wrong state (its callers throw it undeclared and catch it
 * as CryptoRuntimeException).
 */
public class CryptoStateException extends CryptoRuntimeException {

    public CryptoStateException(String message) {
        super(message);
    }
}
