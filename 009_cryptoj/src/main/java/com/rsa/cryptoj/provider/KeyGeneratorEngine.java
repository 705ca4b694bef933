package com.rsa.cryptoj.provider;

public class KeyGeneratorEngine extends KeyGeneratorBase
{
    /**
     * Binds KeyGeneratorBase to the default context and holds no further state.
     */
    public KeyGeneratorEngine() {
        super(DefaultRandom.getDefault());
    }
}
