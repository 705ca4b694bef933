package com.rsa.cryptoj.provider;

public class HmacDigest extends BaseKeySource
{
    public HmacDigest()
    {
        // All behaviour comes from the superclass, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
