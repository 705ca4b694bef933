package com.rsa.cryptoj.provider;

public class DefaultAesCipherByCipherConstants extends AesCipher {
    /**
     * Bound to the shared CipherConstants.INSTANCE.
     */
    public DefaultAesCipherByCipherConstants() {
        super(CipherConstants.INSTANCE);
    }
}
