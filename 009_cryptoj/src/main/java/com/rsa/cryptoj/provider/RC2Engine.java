package com.rsa.cryptoj.provider;

public class RC2Engine extends Rc2Cipher
{
    /**
     * Fixes the base class to AlgorithmType2.INSTANCE, with no further configuration.
     */
    public RC2Engine()
    {
        super(AlgorithmType2.INSTANCE);
    }
}
