package com.rsa.cryptoj.provider;

/**
 * Generator ALG_F; both seed generation and reseeding use ALG_C.
 */
final class SchemeVariantC extends RandomAlgorithm {
    SchemeVariantC(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_F;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
