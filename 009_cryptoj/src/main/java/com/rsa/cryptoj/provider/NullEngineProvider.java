package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kK;

public final class NullEngineProvider extends kK
{
    /**
     * Always returns null, so callers must handle a missing engine.
     */
    @Override
    protected RsaKeyEngine createInstance()
    {
        return null;
    }
}
