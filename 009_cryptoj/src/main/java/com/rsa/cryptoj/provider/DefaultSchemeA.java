package com.rsa.cryptoj.provider;

public class DefaultSchemeA extends RandomSpiBase
{
    public DefaultSchemeA()
    {
        // Without an argument the default context is used.
        this(DefaultRandom.getDefault());
    }

    public DefaultSchemeA(FipsContext base)
    {
        super(RandomAlgorithm.OBF_RANDOM, base);
    }
}
