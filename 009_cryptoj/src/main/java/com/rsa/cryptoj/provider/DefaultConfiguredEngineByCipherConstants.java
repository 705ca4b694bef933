package com.rsa.cryptoj.provider;

public class DefaultConfiguredEngineByCipherConstants extends ConfiguredEngineBase {
    public DefaultConfiguredEngineByCipherConstants() {
        // No-argument form of ConfiguredEngineBase, fixed to CipherConstants.DEFAULT.
        super(CipherConstants.DEFAULT);
    }
}
