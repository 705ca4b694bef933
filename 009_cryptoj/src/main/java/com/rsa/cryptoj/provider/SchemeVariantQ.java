package com.rsa.cryptoj.provider;

/**
 * All three roles use ALG_C, the reseeder shared by every variant here.
 */
final class SchemeVariantQ extends RandomAlgorithm {
    SchemeVariantQ(String name, AlgorithmId algId) {
        super(name, algId);
    }

    CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
