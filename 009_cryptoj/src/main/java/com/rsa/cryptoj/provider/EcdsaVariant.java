/*
 * A CurveId whose signer and hasher both return EngineFactory3.ecdsaEngine, while the verifier
 * returns EngineFactory3.wrappedHmacEngine.
 */
package com.rsa.cryptoj.provider;

final class EcdsaVariant extends CurveId {
    
    EcdsaVariant(String name, AlgorithmId id) {
        super(name, id);
    }
    
    EngineFactory3 createSigner() {
        return EngineFactory3.ecdsaEngine;
    }

    EngineFactory3 createVerifier() {
        return EngineFactory3.wrappedHmacEngine;
    }

    EngineFactory3 createHasher() {
        return EngineFactory3.ecdsaEngine;
    }

}
