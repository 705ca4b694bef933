package com.rsa.cryptoj.provider;

/**
 * Built with the default context; all behaviour comes from EntropySpec.
 */
public class AesCipherSpi extends EntropySpec {

    public AesCipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
