package com.rsa.cryptoj.provider;

/**
 * The kind of a keyed MAC engine, by algorithm name (the tree lacks this class; written from
 * JarIntegrityChecker, which asks it for the integrity MAC and hands the result, with the digest
 * engine, to CipherStateFactory). Only HMAC is known; HMAC is approved in every mode, so the
 * context changes nothing.
 */
final class KeyedEngineFactory {

    private final String algorithm;

    private KeyedEngineFactory(String algorithm) {
        this.algorithm = algorithm;
    }

    /** @throws SecurityException for an algorithm other than HMAC */
    static KeyedEngineFactory getInstance(String algorithm) {
        if (!MacAlgorithms.INTEGRITY_MAC.equals(algorithm)) {
            throw new SecurityException("Unknown MAC algorithm " + algorithm);
        }
        return new KeyedEngineFactory(algorithm);
    }

    KeyedEngineFactory createWithContext(FipsContext context) {
        return this;
    }

    String getAlgorithm() {
        return algorithm;
    }
}
