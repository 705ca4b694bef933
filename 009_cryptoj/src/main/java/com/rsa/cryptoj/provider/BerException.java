package com.rsa.cryptoj.provider;

/**
 * Thrown when a value cannot be BER/DER encoded or decoded.
 */
public class BerException extends Exception {

    public BerException(String message) {
        super(message);
    }
}
