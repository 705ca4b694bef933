package com.rsa.cryptoj.provider;

public class SHA1Digest extends DigestBase
{
    /**
     * Fixes the base class to AlgorithmType.INSTANCE, with no further configuration.
     */
    public SHA1Digest()
    {
        super(AlgorithmType.INSTANCE);
    }
}
