package com.rsa.cryptoj.provider;

public class DefaultSchemeD extends DefaultSigner
{
    /**
     * Always passes Algorithms.DEFAULT; there is no other constructor.
     */
    public DefaultSchemeD()
    {
        super(Algorithms.DEFAULT);
    }
}
