package com.rsa.cryptoj.provider;

public class DefaultAesCipher extends AesCipher {
    /**
     * Bound to the shared CipherConstants.INSTANCE.
     */
    public DefaultAesCipher() {
        super(CipherConstants.INSTANCE);
    }
}
