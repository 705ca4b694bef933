/*
 * RandomAlgorithm variant built on the ALG_K generator factory, with DEFAULT_FACTORY as both its
 * seed generator and its reseeder; name and id pass through.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantG extends RandomAlgorithm {
    SchemeVariantG(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_K;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.DEFAULT_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
