package com.rsa.cryptoj.provider;

public class DefaultSeedSource extends BaseSeedSource
{
    public DefaultSeedSource ()
    {
        // Binds this seed source to the DefaultRandom.getDefault() implementation.
        super (DefaultRandom.getDefault());
    }
}
