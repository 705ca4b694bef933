package com.rsa.cryptoj.provider;

public class DefaultCipherEngine extends CipherEngineBase
{
    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultCipherEngine()
    {
        super(DefaultRandom.getDefault());
    }

    /** The engine EngineFactory5 makes of a digest, a signer and a padding. */
    public DefaultCipherEngine(CipherEngine7 digest, Capabilities signer, BlockTransform3 padding)
    {
        super(digest, signer, padding);
    }
}
