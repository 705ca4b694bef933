/*
 * RandomAlgorithm variant using the ALG_L generator factory, while the seed generator and reseeder
 * are both DEFAULT_FACTORY; name and id are forwarded unchanged.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantP extends RandomAlgorithm {
    SchemeVariantP(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_L;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
