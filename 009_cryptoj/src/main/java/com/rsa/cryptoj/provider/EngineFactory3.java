/*
 * Supplies digest engine factories through one process-wide current factory. resolveFactory asks
 * that factory to select one for a digest and implementation type; selectEngine maps JAVA, NATIVE
 * and PKCS11 to the digest's createSigner, createVerifier and createHasher results.
 * createWithContext builds an engine through the subclass's createEngine and applies FIPS
 * enforcement for the given context before returning it. The static fields hold shared factory
 * instances and cached Class references.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class EngineFactory3 implements Serializable {

    static final EngineFactory3 noOpEngine = new KeyDerivationHelper();
    /**
     * The software factory of each digest, bound through the digests that return them (CurveId's
     * constants; the native loaders below name the digest of each): NONE, RIPEMD-160, MD2, MD5,
     * SHA-1, the SHA-1 DSA signature variant (its engine's base is absent, so no engine), SHA-224,
     * SHA-256, SHA-384, SHA-512.
     */
    static final EngineFactory3 sha1Engine = new NullDigestFactory();
    static final EngineFactory3 md5Engine = new Ripemd160DigestFactory();
    static final EngineFactory3 sha256Engine = new Md2DigestFactory();
    static final EngineFactory3 hmacEngine = new MD5DigestFactory();
    static final EngineFactory3 cmacEngine = new Sha1DigestFactory();
    static final EngineFactory3 rsaEngine = new KeyDerivationHelper();
    static final EngineFactory3 dsaEngine = new Sha224DigestFactory();
    static final EngineFactory3 ecdsaEngine = new Sha256DigestFactory();
    static final EngineFactory3 dhEngine = new Sha384EngineFactory();
    static final EngineFactory3 ecdhEngine = new Sha512DigestFactory();
    static final EngineFactory3 wrappedDsaEngine = (EngineFactory3) FactoryWrapper.wrap(new DigestFactoryClassProvider());
    static final EngineFactory3 wrappedRsaEngine = (EngineFactory3) FactoryWrapper.wrap(new MD5FactoryLoader());
    static final EngineFactory3 wrappedAesEngine = (EngineFactory3) FactoryWrapper.wrap(new SHA1FactoryLoader());
    static final EngineFactory3 wrappedDesEngine = (EngineFactory3) FactoryWrapper.wrap(new SHA224FactoryLoader());
    static final EngineFactory3 wrappedHmacEngine = (EngineFactory3) FactoryWrapper.wrap(new Sha256DigestFactoryLoader());
    static final EngineFactory3 wrappedShaEngine = (EngineFactory3) FactoryWrapper.wrap(new Sha384DigestFactoryLoader());
    static final EngineFactory3 wrappedEcEngine = (EngineFactory3) FactoryWrapper.wrap(new Sha512DigestFactoryLoader());
    static final EngineFactory3 wrappedRandomEngine = (EngineFactory3) FactoryWrapper.wrap(new NoneDigestFactoryLoader());
    /**
     * Global to all callers: setCurrentFactory replaces it for every later resolveFactory call,
     * and resetCurrentFactory restores noOpEngine.
     */
    private static EngineFactory3 currentFactory = EngineFactory3.noOpEngine;
    static Class engineClassT;
    static Class md5FactoryClass;
    static Class sha1FactoryClass;
    static Class sha224FactoryClass;
    static Class sha256FactoryClass;
    static Class sha384FactoryClass;
    static Class sha512FactoryClass;
    static Class noneFactoryClass;

    public static EngineFactory3 resolveFactory(CurveId algorithm, ImplementationType type) {
        return currentFactory.selectEngine(algorithm, type);
    }

    public static EngineFactory3 resolveNamedFactory(String name, ImplementationType type) {
        // A name that byName maps to null ends in noOpEngine, through the null check in
        // selectEngine.
        return resolveFactory(CurveId.byName(name), type);
    }

    public static void setCurrentFactory(EngineFactory3 factory) {
        currentFactory = factory;
    }

    public static void resetCurrentFactory() {
        currentFactory = noOpEngine;
    }

    public final CipherEngine7 createWithContext(FipsContext context) {
        CipherEngine7 engine = createEngine();
        // Enforcement runs on each new engine before it is handed out; the method is final, so
        // subclasses cannot skip it.
        FipsAlgorithmChecker.enforceFips(engine, context);
        return engine;
    }

    abstract CipherEngine7 createEngine();

    /**
     * For example, resolveFactory(SHA256, NATIVE) with noOpEngine current calls
     * SHA256.createVerifier(); if that returns null, or the type is none of the three, the
     * receiving factory itself is returned.
     */
    public EngineFactory3 selectEngine(CurveId algorithm, ImplementationType type) {
        if (algorithm == null) {
            return noOpEngine;
        }
        EngineFactory3 factory = null;
        if (type == ImplementationType.JAVA) {
            factory = algorithm.createSigner();
        } else if (type == ImplementationType.NATIVE) {
            factory = algorithm.createVerifier();
        } else if (type == ImplementationType.PKCS11) {
            factory = algorithm.createHasher();
        }
        return factory != null ? factory : this;
    }

    /**
     * Turns a missing class into NoClassDefFoundError carrying only the message, so callers need
     * not handle the checked exception.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
