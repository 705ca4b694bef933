package com.rsa.cryptoj.provider;

public class DefaultStreamCipher extends Rc4Cipher2
{
    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultStreamCipher()
    {
        super(DefaultRandom.getDefault());
    }
}
