/*
 * Supplies ALG_G as the generator factory and DEFAULT_FACTORY for both seeding and reseeding,
 * passing name and id straight to RandomAlgorithm.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantF extends RandomAlgorithm {
    SchemeVariantF(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_G;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
