package com.rsa.cryptoj.provider;

public class SecretKeyGenerator2 extends TlsPrfKeyGenerator
{
    public SecretKeyGenerator2()
    {
        // All behaviour comes from the superclass, with the default context.
        super(DefaultRandom.getDefault());
    }

}
