package com.rsa.cryptoj.provider;

public class DefaultKeyGeneratorByAlgorithmType2 extends BaseKeyGenerator
{
    /**
     * Fixes the base class to AlgorithmType2.INSTANCE, with no further configuration.
     */
    public DefaultKeyGeneratorByAlgorithmType2()
    {
        super(AlgorithmType2.INSTANCE);
    }
}
