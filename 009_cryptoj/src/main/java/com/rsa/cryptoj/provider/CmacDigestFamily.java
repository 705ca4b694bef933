package com.rsa.cryptoj.provider;

/**
 * Signing and hashing both use cmacEngine, while verification uses wrappedAesEngine.
 */
final class CmacDigestFamily extends DigestAlgorithm {
    CmacDigestFamily(String name, AlgorithmId family) {
        super(name, family);
    }

    DigestFactory createSigner() {
        return DigestFactory.cmacEngine;
    }

    DigestFactory createVerifier() {
        return DigestFactory.wrappedAesEngine;
    }

    DigestFactory createHasher() {
        return DigestFactory.cmacEngine;
    }
}
