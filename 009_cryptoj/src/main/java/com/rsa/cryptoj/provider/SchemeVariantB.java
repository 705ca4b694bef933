package com.rsa.cryptoj.provider;

/**
 * Pairs generator ALG_E with seed generator ALG_N; reseeding uses ALG_C.
 */
final class SchemeVariantB extends RandomAlgorithm {
    SchemeVariantB(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_E;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_N;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
