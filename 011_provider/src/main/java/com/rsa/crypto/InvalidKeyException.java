package com.rsa.crypto;

/** Thrown by the crypto module. */
public class InvalidKeyException extends CryptoException {

    public InvalidKeyException(String message) {
        super(message);
    }
}
