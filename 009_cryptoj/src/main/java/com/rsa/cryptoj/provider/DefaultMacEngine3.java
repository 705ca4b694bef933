package com.rsa.cryptoj.provider;

public class DefaultMacEngine3 extends ParameterSpecBase
{

    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultMacEngine3()
    {
        super(DefaultRandom.getDefault());
    }
}
