package com.rsa.cryptoj.provider;

public class KeyGeneratorEngine extends KeyGeneratorBase
{
    /**
     * Binds KeyGeneratorBase to AlgorithmOid.DEFAULT and holds no further state.
     */
    public KeyGeneratorEngine() {
        super(AlgorithmOid.DEFAULT);
    }
}
