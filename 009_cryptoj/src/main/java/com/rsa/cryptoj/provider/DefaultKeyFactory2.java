package com.rsa.cryptoj.provider;

public class DefaultKeyFactory2 extends Sha256Base
{

    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultKeyFactory2()
    {
        super(DefaultRandom.getDefault());
    }
}
