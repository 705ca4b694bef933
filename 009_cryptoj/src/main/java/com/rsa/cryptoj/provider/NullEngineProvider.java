package com.rsa.cryptoj.provider;

final class NullEngineProvider extends CryptoProvider3
{
    /**
     * Always returns null, so callers must handle a missing engine.
     */
    @Override
    RsaKeyEngine createInstance()
    {
        return null;
    }
}
