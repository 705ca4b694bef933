package com.rsa.cryptoj.provider;

/**
 * Unchecked failure on malformed input or a result buffer that is too small (its callers throw it
 * without declaring it).
 */
public class BadPaddingException2 extends RuntimeException {

    public BadPaddingException2(String message) {
        super(message);
    }
}
