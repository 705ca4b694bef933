package com.rsa.cryptoj.provider;

public class DefaultSchemeB extends SignEngineBase
{
    /**
     * Always passes the default context; there is no other constructor.
     */
    public DefaultSchemeB()
    {
        super(DefaultRandom.getDefault());
    }
}
