package com.rsa.cryptoj.provider;

/**
 * The random algorithm OBFRandom (the tree lacks this variant; only the obfuscator's random
 * engine, DefaultSchemeA, names the algorithm, and nothing tells its generator): written like
 * SecureRandom's variant, ALG_C, the factory that makes no generator, in every implementation.
 */
final class RandomSpec extends RandomAlgorithm {
    RandomSpec(String name, AlgorithmId algId) {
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
