package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * The factories of the RSA engines (the tree lacks this class; its files call it EngineFactory, the
 * name of the random generators' factory; written from its callers and
 * subclasses). An RsaAlgorithm names three, one for each implementation (Java, native, PKCS #11):
 * RSA's are SOFTWARE (RsaEngine) and SERIALIZING, X931RSA's FALLBACK (PaddedBlockCipher, X9.31)
 * and NATIVE. SERIALIZING loads the PKCS #11 factory, a class the tree lacks, so it is null, and
 * NATIVE makes none; the selection then answers NATIVE, and createImpl gives null.
 */
public abstract class RsaEngineFactory implements Serializable {

    static Class classRef;

    static final RsaEngineFactory SOFTWARE = new SecondEngineFactory();
    static final RsaEngineFactory FALLBACK = new DigestEngineFactory2();
    static final RsaEngineFactory NATIVE = new NullEngineFactory3();
    static final RsaEngineFactory SERIALIZING =
        (RsaEngineFactory) FactoryWrapper.wrap(new RsaFactoryClassLoader());

    public static RsaEngineFactory getInstance(RsaAlgorithm algorithm, ImplementationType type) {
        RsaEngineFactory factory = null;
        if (algorithm != null) {
            if (type == ImplementationType.JAVA) {
                factory = algorithm.getPrimaryType();
            } else if (type == ImplementationType.NATIVE) {
                factory = algorithm.getSecondaryType();
            } else if (type == ImplementationType.PKCS11) {
                factory = algorithm.getTertiaryType();
            }
        }
        return factory != null ? factory : NATIVE;
    }

    /**
     * A new engine, checked against the FIPS context and working in it.
     */
    public final CipherEngineApi createImpl(FipsContext context) {
        CipherEngineApi engine = newImpl();
        FipsAlgorithmChecker.enforceFips(engine, context);
        if (engine != null) {
            engine.setContext(context);
        }
        return engine;
    }

    abstract CipherEngineApi newImpl();

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
