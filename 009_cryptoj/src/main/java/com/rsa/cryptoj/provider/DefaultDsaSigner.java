package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to AlgorithmOid.DEFAULT and adds no behavior.
 */
public class DefaultDsaSigner extends AbstractDsaSigner
{
    public DefaultDsaSigner()
    {
        super(AlgorithmOid.DEFAULT);
    }
}
