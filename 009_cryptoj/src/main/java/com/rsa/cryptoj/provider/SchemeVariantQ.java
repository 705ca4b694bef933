/*
 * Returns DEFAULT_FACTORY for all three factory hooks of RandomAlgorithm, so generation, seeding
 * and reseeding share it; name and id pass through.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantQ extends RandomAlgorithm {
    SchemeVariantQ(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
