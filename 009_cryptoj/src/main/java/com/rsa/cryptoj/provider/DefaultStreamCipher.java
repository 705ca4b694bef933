package com.rsa.cryptoj.provider;

public class DefaultStreamCipher extends StreamCipherBase
{
    /**
     * Fixes the base class to AlgorithmInfo.INSTANCE, with no further configuration.
     */
    public DefaultStreamCipher()
    {
        super(AlgorithmInfo.INSTANCE);
    }
}
