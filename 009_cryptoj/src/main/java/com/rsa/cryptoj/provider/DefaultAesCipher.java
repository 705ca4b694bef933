package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to the default context and adds no behavior.
 */
public class DefaultAesCipher extends DesKeySpecFactory
{
    public DefaultAesCipher()
    {
        super(DefaultRandom.getDefault());
    }
}
