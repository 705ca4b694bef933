package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kK;

public final class SecureEngineProvider extends kK
{
    /**
     * Returns a new HmacEngine on each call. Instances are never shared.
     */
    @Override
    protected RsaKeyEngine createInstance()
    {
        return new HmacEngine();
    }
}
