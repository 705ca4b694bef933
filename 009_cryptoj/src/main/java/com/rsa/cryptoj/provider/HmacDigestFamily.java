package com.rsa.cryptoj.provider;

/**
 * Signing and hashing both use hmacEngine, while verification uses wrappedRsaEngine.
 */
final class HmacDigestFamily extends DigestAlgorithm {
    HmacDigestFamily(String name, AlgorithmId family) {
        super(name, family);
    }

    DigestFactory createSigner() {
        return DigestFactory.hmacEngine;
    }

    DigestFactory createVerifier() {
        return DigestFactory.wrappedRsaEngine;
    }

    DigestFactory createHasher() {
        return DigestFactory.hmacEngine;
    }
}
