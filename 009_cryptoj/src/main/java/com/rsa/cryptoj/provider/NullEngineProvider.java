/*
 * MacEngineProvider whose createInstance returns null instead of an engine.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

public final class NullEngineProvider extends MacEngineProvider
{
    @Override
    protected RsaKeyEngine createInstance()
    {
        return null;
    }
}
