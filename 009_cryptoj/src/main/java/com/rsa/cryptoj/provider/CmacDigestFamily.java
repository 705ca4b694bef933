/*
 * Maps a digest-family identifier to engine factories: signing and hashing use the CMAC engine
 * factory, and verifying uses the wrapped AES one.
 */
package com.rsa.cryptoj.provider;

final class CmacDigestFamily extends CurveId {
    CmacDigestFamily(String name, AlgorithmId family) {
        super(name, family);
    }

    EngineFactory3 createSigner() {
        return EngineFactory3.cmacEngine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.wrappedAesEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.cmacEngine;
    }
}
