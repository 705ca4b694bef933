package com.rsa.crypto;

/** Thrown by the crypto module (the tree lacks this class; written from its callers). */
public class InvalidAlgorithmParameterException extends CryptoException {

    public InvalidAlgorithmParameterException(String message) {
        super(message);
    }
}
