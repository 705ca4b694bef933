package com.rsa.cryptoj.provider;

/**
 * Generator ALG_I; both seed generation and reseeding use ALG_C.
 */
final class SchemeVariantH extends RandomAlgorithm {
    SchemeVariantH(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_I;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
