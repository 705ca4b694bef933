package com.rsa.cryptoj.provider;

/**
 * All three roles use ALG_C, the reseeder shared by every variant here.
 */
final class SchemeVariantQ extends RandomAlgorithm {
    SchemeVariantQ(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
