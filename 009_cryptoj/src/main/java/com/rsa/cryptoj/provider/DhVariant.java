/*
 * A CurveId whose signer and hasher both return EngineFactory3.dhEngine, while the verifier
 * returns EngineFactory3.wrappedShaEngine.
 */
package com.rsa.cryptoj.provider;

final class DhVariant extends CurveId {
    
    DhVariant(String name, AlgorithmId id) {
        super(name, id);
    }
    
    EngineFactory3 createSigner() {
        return EngineFactory3.dhEngine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.wrappedShaEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.dhEngine;
    }

}
