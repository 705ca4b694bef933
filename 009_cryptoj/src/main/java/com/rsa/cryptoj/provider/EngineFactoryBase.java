package com.rsa.cryptoj.provider;

/**
 * The factory of the curve generators of a curve category (the tree lacks this base; written from
 * its caller ECDomainParameters): a generator of random curves of a security strength, and one of
 * curves from a table seed. Its factories in the tree (CipherFactory4 for binary curves, DrbgFactory
 * and NullImplFactory) rest on generator classes the tree lacks, so no category has one and
 * forCategory reports curve generation not available.
 */
abstract class EngineFactoryBase {

    /** A generator of random curves. */
    interface Generator {
        AlgorithmSpec generate(int strength, boolean verifiable, boolean koblitz, int seedLength, int fieldSize,
                ValueBuffer random);
    }

    /** A generator of curves from a table seed. */
    interface TableGenerator {
        AlgorithmSpec generate(ValueBuffer random, int seed);
    }

    static EngineFactoryBase forCategory(CurveCategory category) {
        throw new ProviderException2("EC curve generation not available.");
    }

    abstract Generator createGenerator(ValueBuffer random, FipsContext context);

    abstract TableGenerator createTableGenerator(ValueBuffer random, FipsContext context);
}
