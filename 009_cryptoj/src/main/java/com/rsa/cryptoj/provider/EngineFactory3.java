package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Chooses which factory builds a cipher engine, through one shared factory that every caller in
 * the JVM uses.
 */
public abstract class EngineFactory3 implements Serializable {

    /**
     * Static fields initialize in source order, so this must stay above currentFactory or
     * currentFactory would start as null.
     */
    static final EngineFactory3 noOpEngine = new KeyDerivationHelper();
    static final EngineFactory3 sha1Engine = new Sha1EngineFactory();
    static final EngineFactory3 md5Engine = new Md5EngineFactory();
    static final EngineFactory3 sha256Engine = new Sha256EngineFactory();
    static final EngineFactory3 hmacEngine = new HmacEngineFactory();
    static final EngineFactory3 cmacEngine = new CmacEngineFactory();
    static final EngineFactory3 rsaEngine = new RsaEngineFactory();
    static final EngineFactory3 dsaEngine = new DsaEngineFactory();
    static final EngineFactory3 ecdsaEngine = new EcdsaEngineFactory();
    static final EngineFactory3 dhEngine = new DhEngineFactory();
    static final EngineFactory3 ecdhEngine = new EcdhEngineFactory();
    /**
     * Each wrapped factory must be an EngineFactory3; otherwise the cast fails while the class
     * initializes and the whole class becomes unusable.
     */
    static final EngineFactory3 wrappedDsaEngine = (EngineFactory3) FactoryWrapper.wrap(new DigestFactoryClassProvider());
    static final EngineFactory3 wrappedRsaEngine = (EngineFactory3) FactoryWrapper.wrap(new MD5FactoryLoader());
    static final EngineFactory3 wrappedAesEngine = (EngineFactory3) FactoryWrapper.wrap(new SHA1FactoryLoader());
    static final EngineFactory3 wrappedDesEngine = (EngineFactory3) FactoryWrapper.wrap(new SHA224FactoryLoader());
    static final EngineFactory3 wrappedHmacEngine = (EngineFactory3) FactoryWrapper.wrap(new Sha256DigestFactoryLoader());
    static final EngineFactory3 wrappedShaEngine = (EngineFactory3) FactoryWrapper.wrap(new Sha384DigestFactoryLoader());
    static final EngineFactory3 wrappedEcEngine = (EngineFactory3) FactoryWrapper.wrap(new Sha512DigestFactoryLoader());
    static final EngineFactory3 wrappedRandomEngine = (EngineFactory3) FactoryWrapper.wrap(new NoneDigestFactoryLoader());
    /**
     * Shared mutable state: setCurrentFactory changes the result for all later resolveFactory
     * calls everywhere.
     */
    private static EngineFactory3 currentFactory = EngineFactory3.noOpEngine;
    static Class engineClassT;
    static Class engineClassU;
    static Class engineClassV;
    static Class engineClassW;
    static Class engineClassX;
    static Class engineClassY;
    static Class engineClassZ;
    static Class engineClassA;

    /**
     * Delegates to the current factory, so the result depends on the last setCurrentFactory or
     * resetCurrentFactory call.
     */
    public static EngineFactory3 resolveFactory(DigestAlgorithm3 algorithm, ImplementationType type) {
        return currentFactory.selectEngine(algorithm, type);
    }

    public static EngineFactory3 resolveNamedFactory(String name, ImplementationType type) {
        return resolveFactory(DigestAlgorithm3.byName(name), type);
    }

    /**
     * Passing null makes every later resolveFactory call throw NullPointerException until
     * resetCurrentFactory runs.
     */
    public static void setCurrentFactory(EngineFactory3 factory) {
        currentFactory = factory;
    }

    public static void resetCurrentFactory() {
        currentFactory = noOpEngine;
    }

    /**
     * Final so that every engine built through a factory passes the FIPS check for the given
     * context before any caller receives it.
     */
    public final CipherEngine7 createWithContext(FipsContext context) {
        CipherEngine7 engine = createEngine();
        FipsAlgorithmChecker.enforceFips(engine, context);
        return engine;
    }

    abstract CipherEngine7 createEngine();

    /**
     * A null algorithm gives noOpEngine. An unlisted type, or an algorithm that returns no
     * factory, falls back to this factory.
     */
    public EngineFactory3 selectEngine(DigestAlgorithm3 algorithm, ImplementationType type) {
        if (algorithm == null) {
            return noOpEngine;
        }
        EngineFactory3 factory = null;
        if (type == ImplementationType.PRIMARY) {
            factory = algorithm.createSigner();
        } else if (type == ImplementationType.SECONDARY) {
            factory = algorithm.createVerifier();
        } else if (type == ImplementationType.TERTIARY) {
            factory = algorithm.createHasher();
        }
        return factory != null ? factory : this;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so that callers need no
     * throws clause.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
