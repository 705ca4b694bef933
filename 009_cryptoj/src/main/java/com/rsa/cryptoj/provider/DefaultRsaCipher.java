package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to the default context and adds no behavior.
 */
public class DefaultRsaCipher extends AbstractRsaCipher
{
    public DefaultRsaCipher()
    {
        super(DefaultRandom.getDefault());
    }
}
