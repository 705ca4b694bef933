package com.rsa.cryptoj.provider;

public class DefaultCipherEngine extends CipherEngineBase
{
    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultCipherEngine()
    {
        super(DefaultRandom.getDefault());
    }
}
