package com.rsa.cryptoj.provider;

/**
 * The factory of the curve generators of a curve category (its caller is ECDomainParameters):
 * createEngine makes a generator of random curves of a security strength, createProvider one of
 * curves from a table seed (the ParamFactory3 PointProcessor). Its factories (CipherFactory4 for
 * binary curves, DrbgFactory and NullImplFactory): each category names its slot (CLASS_C prime
 * curves, CLASS_B binary, CLASS_A Koblitz, the spec's "onb"); the library has no generator of the
 * last (no ONB field), so forCategory reports curve generation not available for it.
 */
abstract class EngineFactoryBase {

    static final EngineFactoryBase CLASS_A = new NullImplFactory();
    static final EngineFactoryBase CLASS_B = new CipherFactory4();
    static final EngineFactoryBase CLASS_C = new DrbgFactory();

    static EngineFactoryBase forCategory(CurveCategory category) {
        EngineFactoryBase factory = category.getAlgorithmClass();
        if (factory == CLASS_A) {
            throw new ProviderException2("EC curve generation not available.");
        }
        return factory;
    }

    abstract EngineProvider createEngine(ValueBuffer random, FipsContext context);

    abstract ParamFactory3 createProvider(ValueBuffer random, FipsContext context);
}
