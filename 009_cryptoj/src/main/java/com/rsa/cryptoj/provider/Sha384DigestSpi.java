package com.rsa.cryptoj.provider;

public class Sha384DigestSpi
    extends KeyAgreementBase2
{
    public Sha384DigestSpi ()
    {
        // The no-argument form uses the default context as the context.
        this (DefaultRandom.getDefault ());
    }

    public Sha384DigestSpi (FipsContext fipsContext)
    {
        super (CurveId.SHA384, fipsContext);
    }
}
