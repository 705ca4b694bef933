/*
 * MacEngineProvider whose createInstance builds a new HmacEngine on each call.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

public final class SecureEngineProvider extends MacEngineProvider
{
    @Override
    protected RsaKeyEngine createInstance()
    {
        return new HmacEngine();
    }
}
