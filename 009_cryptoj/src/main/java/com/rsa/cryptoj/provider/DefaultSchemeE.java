package com.rsa.cryptoj.provider;

public class DefaultSchemeE extends GenericContextEngine
{
    /**
     * Always passes Algorithm.DEFAULT; there is no other constructor.
     */
    public DefaultSchemeE()
    {
        super(Algorithm.DEFAULT);
    }
}
