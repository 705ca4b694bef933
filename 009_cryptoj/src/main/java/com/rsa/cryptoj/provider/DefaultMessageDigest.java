package com.rsa.cryptoj.provider;

public class DefaultMessageDigest extends Block128Engine
{
    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultMessageDigest()
    {
        super(DefaultRandom.getDefault());
    }
}
