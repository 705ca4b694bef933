package com.rsa.cryptoj.provider;

/**
 * Pairs generator ALG_D with seed generator ALG_M; reseeding uses ALG_C.
 */
final class SchemeVariantD extends RandomAlgorithm {
    SchemeVariantD(String name, AlgorithmId algId) {
        super(name, algId);
    }

    CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_D;
    }

    CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_M;
    }

    CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
