/*
 * Gives KeyBase the AlgorithmType2.DEFAULT type via a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyFactorySpi extends KeyBase {

    public DefaultKeyFactorySpi()
    {
        super(AlgorithmType2.DEFAULT);
    }
}
