/*
 * A CurveId whose signer and hasher both return EngineFactory3.dsaEngine, while the verifier
 * returns EngineFactory3.wrappedDesEngine.
 */
package com.rsa.cryptoj.provider;

final class DsaVariant extends CurveId {
    
    DsaVariant(String name, AlgorithmId id) {
        super(name, id);
    }
    
    EngineFactory3 createSigner() {
        return EngineFactory3.dsaEngine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.wrappedDesEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.dsaEngine;
    }

}
