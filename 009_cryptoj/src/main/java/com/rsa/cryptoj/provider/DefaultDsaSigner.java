package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to the default context and adds no behavior.
 */
public class DefaultDsaSigner extends DSAParameterSpecGenerator
{
    public DefaultDsaSigner()
    {
        super(DefaultRandom.getDefault());
    }
}
