package com.rsa.cryptoj.provider;

public class AESEngine extends BaseKeyGenerator
{
    /**
     * Fixes the base class to AlgorithmType2.INSTANCE, with no further configuration.
     */
    public AESEngine()
    {
        super(AlgorithmType2.INSTANCE);
    }
}
