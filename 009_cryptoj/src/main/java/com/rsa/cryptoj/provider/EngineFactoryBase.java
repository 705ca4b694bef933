package com.rsa.cryptoj.provider;

/**
 * The factory of the curve generators of a curve category (the tree lacks this base; written from
 * its caller ECDomainParameters and its subclasses' members): createEngine makes a generator of
 * random curves of a security strength, createProvider one of curves from a table seed (the
 * ParamFactory3 PointProcessor). Its factories in the tree (CipherFactory4 for binary curves,
 * DrbgFactory and NullImplFactory) rest on generator classes the tree lacks, so no category has one
 * and forCategory reports curve generation not available.
 */
abstract class EngineFactoryBase {

    static EngineFactoryBase forCategory(CurveCategory category) {
        if (category == CurveCategory.PRIME) {
            return new DrbgFactory();
        }
        throw new ProviderException2("EC curve generation not available.");
    }

    abstract EngineProvider createEngine(ValueBuffer random, FipsContext context);

    abstract ParamFactory3 createProvider(ValueBuffer random, FipsContext context);
}
