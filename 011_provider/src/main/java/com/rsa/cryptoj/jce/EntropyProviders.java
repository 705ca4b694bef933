/*
 * Supplies entropy sources backed by a new SecureRandom. getEntropySource builds one lazily and
 * returns that same instance on later calls; it is synchronized, so concurrent first calls create
 * only one.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.EntropySource;

import java.security.SecureRandom;

/**
 * The entropy sources of the modules: the platform's seed generator.
 */
final class EntropyProviders {

    private static EntropySource shared;

    private EntropyProviders() {
    }

    static EntropySource createDefault() {
        return new SecureRandomEntropySource(new SecureRandom(), false);
    }

    static synchronized EntropySource getEntropySource() {
        if (shared == null) {
            shared = createDefault();
        }
        return shared;
    }
}
