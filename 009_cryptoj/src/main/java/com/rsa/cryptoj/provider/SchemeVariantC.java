/*
 * Configures RandomAlgorithm with ALG_F for generation, while both the seed generator and the
 * reseeder come from DEFAULT_FACTORY; the constructor only forwards name and id.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantC extends RandomAlgorithm {
    SchemeVariantC(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_F;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
