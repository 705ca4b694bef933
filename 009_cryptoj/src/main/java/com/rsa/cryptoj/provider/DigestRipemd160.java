package com.rsa.cryptoj.provider;

/**
 * The RIPEMD-160 digest id (CurveId names it): one software factory for all three roles, as the
 * library holds no native RIPEMD-160 loader.
 */
final class DigestRipemd160 extends CurveId {

    DigestRipemd160(String name, AlgorithmId id) {
        super(name, id);
    }

    EngineFactory3 createSigner() {
        return EngineFactory3.md5Engine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.md5Engine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.md5Engine;
    }
}
