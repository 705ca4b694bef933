package com.rsa.cryptoj.jce;

import com.rsa.crypto.EntropySource;

import java.security.SecureRandom;
import java.security.SecureRandomSpi;

/**
 * A java.security.SecureRandom whose bytes come from an entropy source.
 */
final class EntropySecureRandom extends SecureRandom {

    EntropySecureRandom(final EntropySource source) {
        super(new SecureRandomSpi() {
            protected void engineSetSeed(byte[] seed) {
                // the entropy source takes no seed
            }

            protected void engineNextBytes(byte[] bytes) {
                System.arraycopy(source.getEntropy(bytes.length), 0, bytes, 0, bytes.length);
            }

            protected byte[] engineGenerateSeed(int numBytes) {
                return source.getEntropy(numBytes);
            }
        }, null);
    }
}
