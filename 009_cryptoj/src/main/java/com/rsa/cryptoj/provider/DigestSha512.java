package com.rsa.cryptoj.provider;

/**
 * The SHA-512 digest id (CurveId names it): its software factory serves signing and hashing, the
 * native loader of SHA-512 verification.
 */
final class DigestSha512 extends CurveId {

    DigestSha512(String name, AlgorithmId id) {
        super(name, id);
    }

    EngineFactory3 createSigner() {
        return EngineFactory3.ecdhEngine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.wrappedEcEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.ecdhEngine;
    }
}
