package com.rsa.cryptoj.provider;

/**
 * Wrong parameters for an algorithm object (the tree lacks it; its callers throw it where
 * SecurityParamException is declared).
 */
public class InvalidParamException extends SecurityParamException {

    public InvalidParamException(String message) {
        super(message);
    }
}
