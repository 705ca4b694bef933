/*
 * Gives SignatureSpecBase the AlgorithmType2.DEFAULT type through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultRandomSpi extends SignatureSpecBase{
    public DefaultRandomSpi()
    {
        super(AlgorithmType2.DEFAULT);
    }
}
