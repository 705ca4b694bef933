/*
 * A CurveId that returns EngineFactory3.rsaEngine as its signer, its verifier and its hasher.
 */
package com.rsa.cryptoj.provider;

final class RsaVariant extends CurveId {
    
    RsaVariant(String name, AlgorithmId id) {
        super(name, id);
    }
    
    EngineFactory3 createSigner() {
        return EngineFactory3.rsaEngine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.rsaEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.rsaEngine;
    }

}
