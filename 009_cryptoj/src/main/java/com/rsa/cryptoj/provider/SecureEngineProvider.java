package com.rsa.cryptoj.provider;

final class SecureEngineProvider extends CryptoProvider3
{
    /**
     * Returns a new HmacEngine on each call. Instances are never shared.
     */
    @Override
    RsaKeyEngine createInstance()
    {
        return new HmacEngine();
    }
}
