package com.rsa.cryptoj.provider;

public class DefaultKeyFactory2 extends Sha256Base
{

    /**
     * Fixes the base class to EngineKind.INSTANCE, with no further configuration.
     */
    public DefaultKeyFactory2()
    {
        super(EngineKind.INSTANCE);
    }
}
