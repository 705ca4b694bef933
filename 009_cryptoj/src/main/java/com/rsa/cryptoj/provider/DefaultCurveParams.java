package com.rsa.cryptoj.provider;

public class DefaultCurveParams extends EcKeyAgreementByCurveDefaults
{

/**
 * Fixes the generator's algorithm type to AlgorithmType2.INSTANCE.
 */
public DefaultCurveParams()
{
    super(AlgorithmType2.INSTANCE);
}
}
