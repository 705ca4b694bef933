package com.rsa.cryptoj.provider;

/**
 * The default implementation of TlsPremasterGenerator.
 */
public class DefaultPremasterGenerator extends TlsRsaPremasterKeyGenerator {

    /**
     * Constructs an instance of this class.
     */
    public DefaultPremasterGenerator() {
        // Fixes the algorithm type to DEFAULT.
        super(DefaultRandom.getDefault());
    }
}
