package com.rsa.cryptoj.provider;

public class DefaultCipherEngine extends CipherEngineBase
{
    /**
     * Fixes the base class to AlgorithmInfo.INSTANCE, with no further configuration.
     */
    public DefaultCipherEngine()
    {
        super(AlgorithmInfo.INSTANCE);
    }
}
