package com.rsa.cryptoj.provider;

public class DefaultSecretKeyFactorySpi extends DefaultRandomEngine {
    public DefaultSecretKeyFactorySpi()
    {
        // Every instance uses AlgorithmType.DEFAULT; nothing else is set up.
        super(AlgorithmType.DEFAULT);
    }
}
