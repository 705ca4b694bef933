package com.rsa.cryptoj.provider;

/**
 * The no-argument constructor fixes the superclass argument to the default context (DefaultRandom.getDefault()).
 */
public class DefaultKeyProvider extends DefaultRandomEngine2 {
    public DefaultKeyProvider() {
        super(DefaultRandom.getDefault());
    }
}
