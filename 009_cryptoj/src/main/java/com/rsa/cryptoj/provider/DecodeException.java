package com.rsa.cryptoj.provider;

/**
 * Key or parameter data in a format the object cannot read or write (its callers throw it with the
 * format's complaint).
 */
public class DecodeException extends CryptoRuntimeException {

    public DecodeException(String message) {
        super(message);
    }
}
