package com.rsa.cryptoj.provider;

import java.security.SecureRandom;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The factories of the random generators and the way to them (Strength and the EngineFactory
 * outside the build are the same class under other names). A RandomAlgorithm names three factories,
 * one for each implementation (Java, native, PKCS #11, as EngineFactory.select reads them;
 * RandomAlgorithm's file calls them newGenerator, newSeedGenerator, newReseeder). By the
 * algorithm each generator reports: ALG_K (HMACDRBG) is EcDrbgGeneratorFactory, which makes
 * EcDrbgGenerator, the HMAC-DRBG; ALG_H (FIPS186PRNGXChangeNoticeGeneral) makes
 * SynchronizedSha1Prng, the FIPS 186 PRNG; ALG_G (FIPS186PRNGXChangeNotice) makes PrngState, the
 * FIPS 186 PRNG reduced modulo a q the caller sets; ALG_L (DummyRandom) makes
 * BufferedEntropySource, which gives back the bytes last set in it (zeros past their end). ALG_C,
 * which most algorithms name for native and PKCS #11 and SecureRandom for all three, makes none
 * (EngineFactory's DEFAULT_FACTORY, DefaultHandleFactory); the generators of the others
 * (SHA1Random, MD5Random, X931Random, ECDRBG, the native SHA1Random and MD5Random) are not in the
 * build, so their factories make none either and report the algorithm not available.
 */
public class CurveFactoryBase {

    static final CurveFactoryBase ALG_C = new DefaultHandleFactory();
    static final CurveFactoryBase ALG_D = new CurveFactoryBase();
    static final CurveFactoryBase ALG_E = new CurveFactoryBase();
    static final CurveFactoryBase ALG_F = new CurveFactoryBase();
    static final CurveFactoryBase ALG_G = new CurveFactoryBase() {
        ValueBuffer create() {
            return new PrngState();
        }
    };
    public static final CurveFactoryBase ALG_H = new CurveFactoryBase() {
        ValueBuffer create() {
            return new SynchronizedSha1Prng();
        }
    };
    static final CurveFactoryBase ALG_I = new EcdrbgRandomFactory();
    static final CurveFactoryBase ALG_K = new EcDrbgGeneratorFactory();
    static final CurveFactoryBase ALG_L = new CurveFactoryBase() {
        ValueBuffer create() {
            return new BufferedEntropySource();
        }
    };
    /**
     * The native MD5Random's factory, loaded by MD5DrbgFactoryLoader (EngineFactory's MD5_DRBG_FACTORY); with no
     * native library the class is absent and this factory makes none.
     */
    static final CurveFactoryBase ALG_M = nativeOrNone(FactoryWrapper.wrap(new MD5DrbgFactoryLoader()));
    static final CurveFactoryBase ALG_N = new CurveFactoryBase();

    /**
     * Handed to a generator's setBytes, this array is no seed: the generator puts itself in
     * INSTANCE_HOLDER, so a caller holding only its SecureRandom can reach it.
     */
    static final byte[] SEED_MARKER = new byte[1];
    static final byte[] SENTINEL = SEED_MARKER;
    static final ThreadLocal INSTANCE_HOLDER = new ThreadLocal();
    static final ThreadLocal CURRENT_HOLDER = INSTANCE_HOLDER;

    /** The pool of each caller's SecureRandom wrapped so far, held weakly. */
    private static final Map<SecureRandom, RandomPool> POOLS = new WeakHashMap<SecureRandom, RandomPool>();

    /**
     * Runs the self-test of the generator behind a SecureRandom of this provider, reached
     * through its setSeed with SEED_MARKER (for SecureRandomEx.selfTest, outside this package).
     *
     * @throws SecurityException if the generator fails it, or has none
     */
    public static void selfTest(java.security.SecureRandom random) {
        random.setSeed(SEED_MARKER);
        Object generator = INSTANCE_HOLDER.get();
        INSTANCE_HOLDER.remove();
        if (generator instanceof Drbg) {
            ((Drbg) generator).selfTest();
            return;
        }
        if (!(generator instanceof EcDrbgGenerator))
            throw new SecurityException("This random generator has no self-test.");
        ((EcDrbgGenerator) generator).selfTest();
    }

    /**
     * Sets the q of the FIPS 186 PRNG behind a SecureRandom of this provider (FIPS186PRNGXChangeNotice),
     * reached through its setSeed with SEED_MARKER (for CryptoJ.fips186RandomSetQ, outside this package).
     *
     * @throws SecurityException if the generator behind it takes no q
     */
    public static void setQ(java.security.SecureRandom random, byte[] q) {
        random.setSeed(SEED_MARKER);
        Object generator = INSTANCE_HOLDER.get();
        INSTANCE_HOLDER.remove();
        if (!(generator instanceof PrngState))
            throw new SecurityException("This random generator takes no Q.");
        ((PrngState) generator).setIv(q);
    }

    /** The generator factory of the algorithm in the implementation. */
    public static CurveFactoryBase getInstance(RandomAlgorithm algorithm, ImplementationType type) {
        if (type == ImplementationType.NATIVE)
            return algorithm.newSeedGenerator();
        if (type == ImplementationType.PKCS11)
            return algorithm.newReseeder();
        return algorithm.newGenerator();
    }

    static CurveFactoryBase forAlgorithm(RandomAlgorithm algorithm, ImplementationType type) {
        return getInstance(algorithm, type);
    }

    /** The class MD5DrbgFactoryLoader resolved, kept once found. */
    static Class cachedClass;

    /** Class.forName, its ClassNotFoundException turned into NoClassDefFoundError. */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static CurveFactoryBase nativeOrNone(Object factory) {
        return factory instanceof CurveFactoryBase ? (CurveFactoryBase) factory : new CurveFactoryBase();
    }

    /** A new generator, or null where there is none. */
    ValueBuffer create() {
        return null;
    }

    /**
     * A new generator working in the context, checked against the FIPS algorithm policy (as
     * EngineFactory.create checks each buffer).
     */
    public ValueBuffer create(FipsContext context) {
        ValueBuffer generator = create();
        if (generator == null)
            throw new ProviderException2("Random algorithm not available.");
        FipsAlgorithmChecker.enforceFips(generator, context);
        ((MacCore) generator).setContext(context);
        return generator;
    }

    ValueBuffer newInstance(FipsContext context) {
        return create(context);
    }

    /**
     * A caller's SecureRandom as a generator, the way EngineFactory.wrapRandom does it: one of this
     * provider's (version 4.0 or later) gives the generator behind it, reached with SEED_MARKER
     * (null if it has none); any other is drawn through its own RandomPool by a SeededRandom.
     */
    public static synchronized ValueBuffer wrapRandom(SecureRandom random, FipsContext context) {
        if (random == null)
            return null;
        if (random.getProvider().getName().startsWith("JsafeJCE") && random.getProvider().getVersion() >= 4.0) {
            random.setSeed(SEED_MARKER);
            ValueBuffer generator = (ValueBuffer) INSTANCE_HOLDER.get();
            INSTANCE_HOLDER.set(null);
            return generator;
        }
        RandomPool pool = POOLS.get(random);
        if (pool == null) {
            pool = new RandomPool(true);
            POOLS.put(random, pool);
        }
        return new SeededRandom(random, pool, context);
    }
}
