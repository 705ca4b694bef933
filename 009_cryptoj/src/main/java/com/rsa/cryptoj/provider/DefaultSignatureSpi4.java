/*
 * Signature SPI base built with AlgorithmType.DEFAULT by its constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureSpi4
    extends SignatureSpiBase
{

    public DefaultSignatureSpi4()
    {
        super(AlgorithmType.DEFAULT);
    }

}
