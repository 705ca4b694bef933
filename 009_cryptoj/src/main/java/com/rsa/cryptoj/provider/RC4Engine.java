package com.rsa.cryptoj.provider;

public class RC4Engine extends Sha224Base
{

    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public RC4Engine()
    {
        super(DefaultRandom.getDefault());
    }
}
