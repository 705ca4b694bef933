package com.rsa.cryptoj.provider;

/**
 * Default signature class for the PSS algorithm.
 */
public class PssSignatureDefault extends DefaultPssSignatureSpi {

    /**
     * Constructs an instance of this class.
     */
    public PssSignatureDefault() {
        // Fixes the algorithm type to DEFAULT.
        super(DefaultRandom.getDefault());
    }
}
