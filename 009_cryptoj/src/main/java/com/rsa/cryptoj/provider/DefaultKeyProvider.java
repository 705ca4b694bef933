package com.rsa.cryptoj.provider;

/**
 * The no-argument constructor fixes the superclass argument to CipherConstants.DEFAULT.
 */
public class DefaultKeyProvider extends DefaultRandomEngine2 {
    public DefaultKeyProvider() {
        super(CipherConstants.DEFAULT);
    }
}
