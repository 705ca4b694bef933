package com.rsa.cryptoj.provider;

public class DefaultMacSpi2 extends Sha256Base
{
    public DefaultMacSpi2()
    {
        // Binds Sha256Base to the default context and overrides nothing.
        super(DefaultRandom.getDefault());
    }

}
