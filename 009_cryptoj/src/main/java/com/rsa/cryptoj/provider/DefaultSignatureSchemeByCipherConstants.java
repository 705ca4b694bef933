package com.rsa.cryptoj.provider;

public class DefaultSignatureSchemeByCipherConstants extends DefaultSchemeA {
    /**
     * Bound to the default context.
     */
    public DefaultSignatureSchemeByCipherConstants() {
        super(DefaultRandom.getDefault());
    }
}
