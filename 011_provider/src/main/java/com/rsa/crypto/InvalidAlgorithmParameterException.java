package com.rsa.crypto;

/** Thrown by the crypto module. */
public class InvalidAlgorithmParameterException extends CryptoException {

    public InvalidAlgorithmParameterException(String message) {
        super(message);
    }
}
