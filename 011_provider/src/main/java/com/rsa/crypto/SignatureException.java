package com.rsa.crypto;

/** A signature operation failed. */
public class SignatureException extends CryptoException {

    public SignatureException(String message) {
        super(message);
    }
}
