package com.rsa.cryptoj.provider;

/**
 * Generator ALG_F; both seed generation and reseeding use ALG_C.
 */
final class SchemeVariantC extends RandomAlgorithm {
    SchemeVariantC(String name, AlgorithmId algId) {
        super(name, algId);
    }

    CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_F;
    }

    CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
