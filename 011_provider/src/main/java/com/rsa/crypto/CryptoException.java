package com.rsa.crypto;

/**
 * Base of the crypto module's exceptions (its callers catch it after its subclasses and declare it
 * nowhere).
 */
public class CryptoException extends RuntimeException {

    public CryptoException(String message) {
        super(message);
    }
}
