package com.rsa.cryptoj.provider;

public class RC2Engine extends Rc2Cipher
{
    /**
     * Fixes the base class to the default context (DefaultRandom.getDefault()), with no further configuration.
     */
    public RC2Engine()
    {
        super(DefaultRandom.getDefault());
    }
}
