package com.rsa.cryptoj.provider;

public class DefaultDigest extends Sha1Base
{
    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultDigest()
    {
        super(DefaultRandom.getDefault());
    }
}
