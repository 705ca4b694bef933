package com.rsa.cryptoj.provider;

public class DefaultSchemeE extends GenericContextEngine
{
    /**
     * Always passes the default context (DefaultRandom.getDefault()); there is no other constructor.
     */
    public DefaultSchemeE()
    {
        super(DefaultRandom.getDefault());
    }
}
