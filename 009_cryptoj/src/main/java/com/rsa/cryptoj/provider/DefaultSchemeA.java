package com.rsa.cryptoj.provider;

public class DefaultSchemeA extends RandomEngineBase
{
    public DefaultSchemeA()
    {
        // Without an argument a new default random context is created here.
        this(DefaultRandom.create());
    }

    public DefaultSchemeA(FipsContext base)
    {
        super(RandomAlgorithm.OBF_RANDOM, base);
    }
}
