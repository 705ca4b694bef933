/*
 * Builds DefaultBlockCipher2 with DefaultRandom.getDefault() from a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyGenSpi extends DefaultBlockCipher2 {

    public DefaultKeyGenSpi()
    {
        super(DefaultRandom.getDefault());
    }

}
