/*
 * Maps a digest-family identifier to engine factories: signing and hashing use the SHA-256 engine
 * factory, and verifying uses the wrapped DSA one.
 */
package com.rsa.cryptoj.provider;

final class Sha256DigestFamily extends CurveId {
    Sha256DigestFamily(String name, AlgorithmId family) {
        super(name, family);
    }

    EngineFactory3 createSigner() {
        return EngineFactory3.sha256Engine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.wrappedDsaEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.sha256Engine;
    }
}
