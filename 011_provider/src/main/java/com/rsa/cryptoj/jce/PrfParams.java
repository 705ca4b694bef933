/*
 * Holds the secret, label, seed and output length of one TLS PRF run, all fixed at construction;
 * the seed array is kept and returned as given, without a copy.
 */
package com.rsa.cryptoj.jce;

import javax.crypto.SecretKey;

/** The inputs of one TLS PRF computation. */
final class PrfParams {

    private final SecretKey secret;
    private final String label;
    private final byte[] seed;
    private final int outputLength;

    PrfParams(SecretKey secret, String label, byte[] seed, int outputLength) {
        this.secret = secret;
        this.label = label;
        this.seed = seed;
        this.outputLength = outputLength;
    }

    SecretKey getSecret() {
        return secret;
    }

    String getLabel() {
        return label;
    }

    byte[] getSeed() {
        return seed;
    }

    int getOutputLength() {
        return outputLength;
    }
}
