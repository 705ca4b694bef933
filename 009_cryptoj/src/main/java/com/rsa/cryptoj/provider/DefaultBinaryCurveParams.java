package com.rsa.cryptoj.provider;

public class DefaultBinaryCurveParams extends ECKeyPairGenerator3
{

    /**
     * Fixes the generator's algorithm type to AlgorithmType.INSTANCE.
     */
    public DefaultBinaryCurveParams()
{
    super(AlgorithmType.INSTANCE);
}
}
