package com.rsa.cryptoj.provider;

public class DefaultMessageDigest extends Block128Engine
{
    /**
     * Fixes the base class to AlgorithmType2.INSTANCE, with no further configuration.
     */
    public DefaultMessageDigest()
    {
        super(AlgorithmType2.INSTANCE);
    }
}
