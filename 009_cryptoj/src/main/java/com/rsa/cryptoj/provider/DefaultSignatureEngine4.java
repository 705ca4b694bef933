package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine4 extends RipemdBase
{

    /**
     * Fixes the base class to AlgorithmType2.INSTANCE, with no further configuration.
     */
    public DefaultSignatureEngine4()
    {
        super(AlgorithmType2.INSTANCE);
    }
}
