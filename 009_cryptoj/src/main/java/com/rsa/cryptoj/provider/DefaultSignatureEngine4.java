package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine4 extends RipemdBase
{

    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultSignatureEngine4()
    {
        super(DefaultRandom.getDefault());
    }
}
