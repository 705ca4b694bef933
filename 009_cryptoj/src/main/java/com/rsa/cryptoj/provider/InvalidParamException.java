package com.rsa.cryptoj.provider;

/**
 * Wrong parameters for an algorithm object (its callers throw it where SecurityParamException is
 * declared).
 */
public class InvalidParamException extends SecurityParamException {

    public InvalidParamException(String message) {
        super(message);
    }
}
