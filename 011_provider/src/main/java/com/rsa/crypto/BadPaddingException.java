package com.rsa.crypto;

/** Thrown by a crypto module's cipher. */
public class BadPaddingException extends CryptoException {

    public BadPaddingException(String message) {
        super(message);
    }
}
