package com.rsa.cryptoj.provider;

public class DefaultDhKeyPairGenerator extends HashDigestSpi
{

    /**
     * Uses the default context and MD5 through the two-argument constructor.
     */
    public DefaultDhKeyPairGenerator()
    {
        this(DefaultRandom.defaultContext());
    }
    public DefaultDhKeyPairGenerator(FipsContext ctx)
    {
        super(DigestAlgorithm3.MD5, ctx);
    }


}
