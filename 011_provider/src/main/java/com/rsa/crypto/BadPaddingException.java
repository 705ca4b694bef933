package com.rsa.crypto;

/** Thrown by a crypto module's cipher (the tree lacks this class; written from its callers). */
public class BadPaddingException extends CryptoException {

    public BadPaddingException(String message) {
        super(message);
    }
}
