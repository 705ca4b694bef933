package com.rsa.crypto;

/** A signature operation failed (the tree lacks this class; written from its callers). */
public class SignatureException extends CryptoException {

    public SignatureException(String message) {
        super(message);
    }
}
