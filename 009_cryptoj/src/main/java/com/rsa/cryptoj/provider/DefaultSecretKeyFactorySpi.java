package com.rsa.cryptoj.provider;

public class DefaultSecretKeyFactorySpi extends DefaultRandomEngine {
    public DefaultSecretKeyFactorySpi()
    {
        // Every instance uses the default context (DefaultRandom.getDefault()); nothing else is set up.
        super(DefaultRandom.getDefault());
    }
}
