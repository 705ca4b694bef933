package com.rsa.cryptoj.provider;

public class DefaultAesCipherByCipherConstants extends AesCipher {
    /**
     * Bound to the default context (DefaultRandom.getDefault()).
     */
    public DefaultAesCipherByCipherConstants() {
        super(DefaultRandom.getDefault());
    }
}
