/*
 * Gives DefaultDigestSpi the shared DefaultRandom.getDefault() value; all behaviour is inherited.
 */
package com.rsa.cryptoj.provider;

public class RsaKeyPairTest extends DefaultDigestSpi
{
    /**
     * Constructor method for RsaKeyPairTest.
     */
    public RsaKeyPairTest()
    {
        super(DefaultRandom.getDefault());
    }
}
