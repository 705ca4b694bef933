package com.rsa.cryptoj.provider;

/**
 * Binds CryptoJDefaultDigest to Algorithm.DEFAULT and adds nothing else.
 */
public class DefaultKeyGenerator extends CryptoJDefaultDigest
{
    public DefaultKeyGenerator()
    {
        super(Algorithm.DEFAULT);
    }
}
