package com.rsa.cryptoj.provider;

public class DefaultSchemeD extends DefaultSigner
{
    /**
     * Always passes the default context; there is no other constructor.
     */
    public DefaultSchemeD()
    {
        super(DefaultRandom.getDefault());
    }
}
