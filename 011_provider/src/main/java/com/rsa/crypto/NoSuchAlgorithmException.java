package com.rsa.crypto;

/** Thrown by the crypto module. */
public class NoSuchAlgorithmException extends CryptoException {

    public NoSuchAlgorithmException(String message) {
        super(message);
    }
}
