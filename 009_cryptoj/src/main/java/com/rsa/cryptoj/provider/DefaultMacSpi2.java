package com.rsa.cryptoj.provider;

public class DefaultMacSpi2 extends Sha256Base
{
    public DefaultMacSpi2()
    {
        // Binds Sha256Base to AlgorithmType2's shared instance and overrides nothing.
        super(AlgorithmType2.INSTANCE);
    }

}
