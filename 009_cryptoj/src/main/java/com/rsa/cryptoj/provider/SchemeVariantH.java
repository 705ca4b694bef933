/*
 * Chooses ALG_I for generation and leaves seeding and reseeding to DEFAULT_FACTORY, with the
 * constructor simply handing name and id to RandomAlgorithm.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantH extends RandomAlgorithm {
    SchemeVariantH(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_I;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
