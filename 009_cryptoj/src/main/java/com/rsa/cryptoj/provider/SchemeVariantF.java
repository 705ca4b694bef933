package com.rsa.cryptoj.provider;

/**
 * Generator ALG_G; both seed generation and reseeding use ALG_C.
 */
final class SchemeVariantF extends RandomAlgorithm {
    SchemeVariantF(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_G;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
