package com.rsa.cryptoj.provider;

/**
 * Generator ALG_H; both seed generation and reseeding use ALG_C.
 */
final class SchemeVariantE extends RandomAlgorithm {
    SchemeVariantE(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_H;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
