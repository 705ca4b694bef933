package com.rsa.cryptoj.provider;

public class DefaultDigestEngine2 extends RsaEngineBase
{

    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultDigestEngine2()
    {
        super(DefaultRandom.getDefault());
    }
}
