package com.rsa.cryptoj.provider;

import java.security.SecureRandom;

/**
 * The entropy the random generators seed from: the JDK's seed generator, SecureRandom.getSeed.
 */
final class SystemEntropy {

    private SystemEntropy() {
    }

    static byte[] generate(int length) {
        return SecureRandom.getSeed(length);
    }
}
