package com.rsa.cryptoj.provider;

public class DefaultConfiguredEngine extends ConfiguredEngineBase {
    public DefaultConfiguredEngine() {
        // No-argument form of ConfiguredEngineBase, fixed to CipherConstants.DEFAULT.
        super(CipherConstants.DEFAULT);
    }
}
