package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to the default context and adds no behavior.
 */
public class DefaultDesCipher extends DefaultSigner
{
    public DefaultDesCipher()
    {
        super(DefaultRandom.getDefault());
    }
}
