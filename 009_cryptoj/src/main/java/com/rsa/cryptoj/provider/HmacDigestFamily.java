/*
 * Maps a digest-family identifier to engine factories: signing and hashing use the HMAC engine
 * factory, and verifying uses the wrapped RSA one.
 */
package com.rsa.cryptoj.provider;

final class HmacDigestFamily extends CurveId {
    HmacDigestFamily(String name, AlgorithmId family) {
        super(name, family);
    }

    EngineFactory3 createSigner() {
        return EngineFactory3.hmacEngine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.wrappedRsaEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.hmacEngine;
    }
}
