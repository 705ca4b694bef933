package com.rsa.cryptoj.provider;

/**
 * Generator ALG_K; both seed generation and reseeding use ALG_C.
 */
final class SchemeVariantG extends RandomAlgorithm {
    SchemeVariantG(String name, AlgorithmId algId) {
        super(name, algId);
    }

    protected CurveFactoryBase newGenerator() {
        return CurveFactoryBase.ALG_K;
    }

    protected CurveFactoryBase newSeedGenerator() {
        return CurveFactoryBase.ALG_C;
    }

    protected CurveFactoryBase newReseeder() {
        return CurveFactoryBase.ALG_C;
    }
}
