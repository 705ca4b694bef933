package com.rsa.cryptoj.provider;

public class DefaultBinaryCurveParams extends ECKeyPairGenerator3
{

    /**
     * Fixes the generator's algorithm type to the default context.
     */
    public DefaultBinaryCurveParams()
{
    super(DefaultRandom.getDefault());
}
}
