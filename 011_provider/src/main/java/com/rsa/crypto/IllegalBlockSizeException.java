package com.rsa.crypto;

/** Thrown by a crypto module's cipher (the tree lacks this class; written from its callers). */
public class IllegalBlockSizeException extends CryptoException {

    public IllegalBlockSizeException(String message) {
        super(message);
    }
}
