package com.rsa.cryptoj.provider;

public class DefaultSchemeB extends SignEngineBase
{
    /**
     * Always passes Algorithm.DEFAULT; there is no other constructor.
     */
    public DefaultSchemeB()
    {
        super(Algorithm.DEFAULT);
    }
}
