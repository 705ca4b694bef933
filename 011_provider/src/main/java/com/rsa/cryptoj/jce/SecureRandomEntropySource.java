package com.rsa.cryptoj.jce;

import com.rsa.crypto.EntropySource;

import java.security.SecureRandom;

/**
 * Entropy drawn from a java.security.SecureRandom. A stateful random gives its output bytes; any
 * other gives fresh seed bytes.
 */
final class SecureRandomEntropySource implements EntropySource {

    private final SecureRandom random;
    private final boolean stateful;

    SecureRandomEntropySource(SecureRandom random, boolean stateful) {
        this.random = random;
        this.stateful = stateful;
    }

    public byte[] getEntropy(int numBytes) {
        if (!stateful) {
            return random.generateSeed(numBytes);
        }
        byte[] out = new byte[numBytes];
        random.nextBytes(out);
        return out;
    }
}
