package com.rsa.cryptoj.provider;

public class DefaultSignatureSchemeByCipherConstants extends DefaultSchemeA {
    /**
     * Bound to the shared CipherConstants.INSTANCE.
     */
    public DefaultSignatureSchemeByCipherConstants() {
        super(CipherConstants.INSTANCE);
    }
}
