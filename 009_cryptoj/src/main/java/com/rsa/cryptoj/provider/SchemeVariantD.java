package com.rsa.cryptoj.provider;

/**
 * Pairs generator ALG_D with seed generator ALG_M; reseeding uses ALG_C.
 */
final class SchemeVariantD extends RandomAlgorithm {
    SchemeVariantD(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_D;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_M;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
