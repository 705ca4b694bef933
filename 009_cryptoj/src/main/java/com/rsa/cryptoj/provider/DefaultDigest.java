package com.rsa.cryptoj.provider;

public class DefaultDigest extends DigestBase
{
    /**
     * Fixes the base class to AlgorithmType.INSTANCE, with no further configuration.
     */
    public DefaultDigest()
    {
        super(AlgorithmType.INSTANCE);
    }
}
