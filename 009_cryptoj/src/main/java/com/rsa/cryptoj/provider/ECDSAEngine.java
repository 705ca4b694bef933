package com.rsa.cryptoj.provider;

public class ECDSAEngine extends ECKeyPairGenerator3
{
    public ECDSAEngine()
    {
        // Passes AlgorithmInfo.INSTANCE as the context argument to ECKeyPairGenerator3.
        super(AlgorithmInfo.INSTANCE);
    }
}
