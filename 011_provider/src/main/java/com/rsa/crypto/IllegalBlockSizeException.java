package com.rsa.crypto;

/** Thrown by a crypto module's cipher. */
public class IllegalBlockSizeException extends CryptoException {

    public IllegalBlockSizeException(String message) {
        super(message);
    }
}
