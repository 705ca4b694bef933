package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to the default context (DefaultRandom.getDefault()) and adds no behavior.
 */
public class DefaultAesKeyGenerator extends Rc2Cipher
{
    public DefaultAesKeyGenerator()
    {
        super(DefaultRandom.getDefault());
    }
}
