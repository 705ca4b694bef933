package com.rsa.crypto;

/** Thrown by the crypto module (the tree lacks this class; written from its callers). */
public class NoSuchAlgorithmException extends CryptoException {

    public NoSuchAlgorithmException(String message) {
        super(message);
    }
}
