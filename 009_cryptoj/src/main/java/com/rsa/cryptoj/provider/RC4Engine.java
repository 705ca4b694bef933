package com.rsa.cryptoj.provider;

public class RC4Engine extends Sha224Base
{

    /**
     * Fixes the base class to AlgorithmType2.INSTANCE, with no further configuration.
     */
    public RC4Engine()
    {
        super(AlgorithmType2.INSTANCE);
    }
}
