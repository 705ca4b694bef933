/*
 * Constructs SecretKeyGeneratorDefault with the context from DefaultRandom.getDefault(); adds
 * nothing else.
 */
package com.rsa.cryptoj.provider;

public class SeedCipherSpi extends SecretKeyGeneratorDefault {

    public SeedCipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
