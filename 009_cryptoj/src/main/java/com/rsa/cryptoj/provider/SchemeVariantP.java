package com.rsa.cryptoj.provider;

/**
 * Generator ALG_L; both seed generation and reseeding use ALG_C.
 */
final class SchemeVariantP extends RandomAlgorithm {
    SchemeVariantP(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_L;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
