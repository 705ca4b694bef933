package com.rsa.cryptoj.provider;

public class DefaultHashEngine2 extends OaepSha1Engine
{
    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultHashEngine2()
    {
        super(DefaultRandom.getDefault());
    }
}
