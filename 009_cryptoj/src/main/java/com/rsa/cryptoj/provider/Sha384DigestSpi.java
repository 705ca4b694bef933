package com.rsa.cryptoj.provider;

public class Sha384DigestSpi
    extends HashDigestSpi
{
    public Sha384DigestSpi ()
    {
        // The no-argument form uses DefaultRandom's shared instance as the context.
        this (DefaultRandom.getInstance ());
    }

    public Sha384DigestSpi (FipsContext fipsContext)
    {
        super (DigestAlgorithm3.SHA384, fipsContext);
    }
}
