package com.rsa.cryptoj.provider;

/**
 * The factories of keyed MAC engines (the tree lacks this class; written from its callers and its
 * subclass SecureEngineProvider, ALTERNATE, which builds HmacEngine). Like EngineFactory3, every
 * engine it hands out has passed the FIPS check for the caller's context.
 */
abstract class CryptoProvider3 {

    static final CryptoProvider3 ALTERNATE = new SecureEngineProvider();

    /** The factory of the given kind's engines. */
    static CryptoProvider3 getInstance(MacType kind) {
        return kind.createInstance();
    }

    final RsaKeyEngine createEngine(FipsContext context) {
        RsaKeyEngine engine = createInstance();
        FipsAlgorithmChecker.enforceFips(engine, context);
        return engine;
    }

    abstract RsaKeyEngine createInstance();
}
