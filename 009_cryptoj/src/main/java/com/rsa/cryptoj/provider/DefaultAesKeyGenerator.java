package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to CipherConstants.DEFAULT and adds no behavior.
 */
public class DefaultAesKeyGenerator extends Rc2Cipher
{
    public DefaultAesKeyGenerator()
    {
        super(CipherConstants.DEFAULT);
    }
}
