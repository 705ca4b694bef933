package com.rsa.cryptoj.provider;

public class ECDSAEngine extends ECKeyPairGenerator3
{
    public ECDSAEngine()
    {
        // Passes the default context as the context argument to ECKeyPairGenerator3.
        super(DefaultRandom.getDefault());
    }
}
