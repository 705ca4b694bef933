/*
 * RandomAlgorithm variant whose generator factory is ALG_H; seeding and reseeding both use
 * DEFAULT_FACTORY, and construction just forwards name and id.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantE extends RandomAlgorithm {
    SchemeVariantE(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_H;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
