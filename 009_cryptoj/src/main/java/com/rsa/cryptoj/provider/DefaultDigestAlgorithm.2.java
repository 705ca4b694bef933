package com.rsa.cryptoj.provider;

/**
 * Digest SPI bound to AlgorithmId2.DEFAULT; it adds no methods.
 */
public class DefaultDigestAlgorithm
extends DefaultDigestSpi {

    
    /**
     * Public constructor.
     */
    public DefaultDigestAlgorithm() {
        super(AlgorithmId2.DEFAULT);
    }
}
