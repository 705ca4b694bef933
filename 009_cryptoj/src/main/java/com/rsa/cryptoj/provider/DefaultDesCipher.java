package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to CipherConstants.DEFAULT and adds no behavior.
 */
public class DefaultDesCipher extends DefaultSigner
{
    public DefaultDesCipher()
    {
        super(CipherConstants.DEFAULT);
    }
}
