package com.rsa.cryptoj.provider;

public class DefaultSignatureScheme extends DefaultSchemeA {
    /**
     * Bound to the shared CipherConstants.INSTANCE.
     */
    public DefaultSignatureScheme() {
        super(CipherConstants.INSTANCE);
    }
}
