package com.rsa.cryptoj.provider;

/**
 * Digest SPI bound to AlgorithmId2.DEFAULT; it adds no methods.
 */
public class DefaultDigestSpiImplByAlgorithmId2
extends DefaultDigestSpi {

    
    /**
     * Public constructor.
     */
    public DefaultDigestSpiImplByAlgorithmId2() {
        super(DefaultRandom.getDefault());
    }
}
