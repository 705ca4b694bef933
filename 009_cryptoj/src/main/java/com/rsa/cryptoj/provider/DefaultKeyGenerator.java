package com.rsa.cryptoj.provider;

/**
 * Binds CryptoJDefaultDigest to the default context and adds nothing else.
 */
public class DefaultKeyGenerator extends CryptoJDefaultDigest
{
    public DefaultKeyGenerator()
    {
        super(DefaultRandom.getDefault());
    }
}
