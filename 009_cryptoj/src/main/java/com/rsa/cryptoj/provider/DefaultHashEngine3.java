/*
 * No-argument TlsRsaPremasterKeyGenerator, built with the DefaultRandom.getDefault() instance.
 */
package com.rsa.cryptoj.provider;

public class DefaultHashEngine3 extends TlsRsaPremasterKeyGenerator
{
    public DefaultHashEngine3()
    {
        super(DefaultRandom.getDefault());
    }
}
