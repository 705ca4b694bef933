package com.rsa.crypto;

/** Thrown by the crypto module (the tree lacks this class; written from its callers). */
public class InvalidKeyException extends CryptoException {

    public InvalidKeyException(String message) {
        super(message);
    }
}
