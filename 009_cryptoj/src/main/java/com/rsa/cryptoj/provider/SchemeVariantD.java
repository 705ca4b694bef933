/*
 * Pairs the ALG_D generator factory with MD5_DRBG_FACTORY for seeding and DEFAULT_FACTORY for
 * reseeding, forwarding name and id to RandomAlgorithm.
 */
package com.rsa.cryptoj.provider;

final class SchemeVariantD extends RandomAlgorithm {
    SchemeVariantD(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected EngineFactory newGenerator() {
        return EngineFactory.ALG_D;
    }

    protected EngineFactory newSeedGenerator() {
        return EngineFactory.MD5_DRBG_FACTORY;
    }

    protected EngineFactory newReseeder() {
        return EngineFactory.DEFAULT_FACTORY;
    }
}
