package com.rsa.cryptoj.provider;

/**
 * Signing and hashing both use sha256Engine, while verification uses wrappedDsaEngine.
 */
final class Sha256DigestFamily extends DigestAlgorithm {
    Sha256DigestFamily(String name, AlgorithmId family) {
        super(name, family);
    }

    DigestFactory createSigner() {
        return DigestFactory.sha256Engine;
    }

    DigestFactory createVerifier() {
        return DigestFactory.wrappedDsaEngine;
    }

    DigestFactory createHasher() {
        return DigestFactory.sha256Engine;
    }
}
