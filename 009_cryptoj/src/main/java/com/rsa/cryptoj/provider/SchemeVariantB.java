/*
 * RandomAlgorithm variant that plugs in ALG_E as its generator factory, ALG_N for seeding and
 * DEFAULT_FACTORY for reseeding, and forwards name and id unchanged.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantB extends RandomAlgorithm {
    SchemeVariantB(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_E;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.ALG_N;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
