package com.rsa.cryptoj.provider;

public class DefaultCurveParams extends EcKeyAgreementByCurveDefaults
{

/**
 * Fixes the generator's algorithm type to the default context.
 */
public DefaultCurveParams()
{
    super(DefaultRandom.getDefault());
}
}
