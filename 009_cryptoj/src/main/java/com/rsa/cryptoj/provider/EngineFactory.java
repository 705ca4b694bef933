package com.rsa.cryptoj.provider;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Chooses which factory creates random buffers. current is one static value shared by every caller
 * and changed only through setDefault and resetDefault.
 */
public abstract class EngineFactory implements Serializable {
    
    // Single zero byte used for seeding.
    static final byte[] ONE_BYTE = new byte[1];
    // Thread local holding a pending buffer (if any).
    static final ThreadLocal<ValueBuffer> PENDING_BUFFER =
        new ThreadLocal<ValueBuffer>();
    // Table to hold the RandomPool of each SecureRandom.
    private static Map<SecureRandom, RandomPool> RANDOM_POOLS =
        new WeakHashMap<SecureRandom, RandomPool>();

    static final EngineFactory DEFAULT_FACTORY = new DefaultHandleFactory();
    // MD5Random, SHA1Random and X931Random: their generators are not in the build, so these
    // factories make none.
    static final EngineFactory ALG_D = new DefaultHandleFactory();
    static final EngineFactory ALG_E = new DefaultHandleFactory();
    static final EngineFactory ALG_F = new DefaultHandleFactory();
    // FIPS186PRNGXChangeNotice: the FIPS 186 PRNG reduced modulo the q its caller sets.
    static final EngineFactory ALG_G = new EngineFactory() {
        ValueBuffer create() {
            return new PrngState();
        }
    };
    // FIPS186PRNGXChangeNoticeGeneral: the FIPS 186 PRNG.
    public static final EngineFactory ALG_H = new EngineFactory() {
        ValueBuffer create() {
            return new SynchronizedSha1Prng();
        }
    };
    static final EngineFactory ALG_I = new EcdrbgRandomFactory();
    // The default generator by FIPS mode (ModeAwareFactory) is not in the build; this factory
    // makes none.
    static final EngineFactory MODE_AWARE_FACTORY = new DefaultHandleFactory();
    static final EngineFactory ALG_K = new EcDrbgGeneratorFactory();
    // DummyRandom: gives back the bytes last set in it.
    static final EngineFactory ALG_L = new EngineFactory() {
        ValueBuffer create() {
            return new BufferedEntropySource();
        }
    };

    // The native MD5Random and SHA1Random. With no native library the first is null (select then
    // answers the current factory) and the second makes none.
    static final EngineFactory MD5_DRBG_FACTORY =
        (EngineFactory)FactoryWrapper.wrap(new MD5DrbgFactoryLoader());
    static final EngineFactory ALG_N = new DefaultHandleFactory();

    /** The class MD5DrbgFactoryLoader resolved, kept once found. */
    static Class cachedClass;

    private static volatile EngineFactory current = DEFAULT_FACTORY;

    public static EngineFactory getInstance
    (RandomAlgorithm type,
             ImplementationType be) {

        return current.select(type, be);
    }

    public static EngineFactory getDefaultInstance() {

        return current.modeAware();
    }

    public static synchronized ValueBuffer wrapRandom
    (SecureRandom rndObj,
     FipsContext ctx) {
        
        if (rndObj == null) {
            return null;
        }
        // For JsafeJCE providers at version 4.0 or later, seeding with ONE_BYTE should leave a
        // buffer in PENDING_BUFFER. It is cleared afterwards so that a later call on this thread
        // cannot pick up a stale buffer.
        if (rndObj.getProvider().getName().startsWith("JsafeJCE") &&
            rndObj.getProvider().getVersion() >= 4.0) {

            // Seeding a JsafeJCE random leaves its random source
            // in the thread local.
            rndObj.setSeed(ONE_BYTE);
            // May be null.
            ValueBuffer rnd = (ValueBuffer)PENDING_BUFFER.get();
            // Clear it.
            PENDING_BUFFER.set(null);
            return rnd;
        }

        // One pool per SecureRandom instance, held weakly so the entry can go once the
        // SecureRandom is unreachable. The methods are synchronized because WeakHashMap is not
        // thread-safe.
        if (!RANDOM_POOLS.containsKey(rndObj)) {
            // The first call for a given SecureRandom fixes its pool flag. If wrapUnseeded saw it
            // first, the false pool is reused by wrapRandom.
            RANDOM_POOLS.put(rndObj, new RandomPool(true));
        }

        return new SeededRandom(
            rndObj,
            (RandomPool)RANDOM_POOLS.get(rndObj),
            ctx);
    }

    public static synchronized ValueBuffer wrapUnseeded
    (SecureRandom rndObj,
    FipsContext ctx) { 
        
        if(rndObj == null) {
            return null;
        }

        // Get a pool associated with this random.
        if (!RANDOM_POOLS.containsKey(rndObj)) {
            RANDOM_POOLS.put(rndObj, new RandomPool(false));
        }

        return new SeededRandom(
            rndObj,
            (RandomPool)RANDOM_POOLS.get(rndObj),
            ctx);
    }

    /**
     * Affects every later getInstance and getDefaultInstance call in all threads.
     */
    public static void setDefault(EngineFactory newDefault) {
        current = newDefault;
    }

    public static void resetDefault() {
        current = DEFAULT_FACTORY;
    }

    /**
     * Each new buffer is passed through FIPS enforcement and given the context before it is
     * returned. A factory that makes none reports the algorithm not available.
     */
    public ValueBuffer create(FipsContext ctx) {
        
        ValueBuffer buffer = create();
        if (buffer == null)
            throw new ProviderException2("Random algorithm not available.");

        // Check the new instance against the FIPS context.
        FipsAlgorithmChecker.enforceFips(buffer, ctx);
        ((MacCore) buffer).setContext(ctx);
        return buffer;
    }

    abstract ValueBuffer create();

    public EngineFactory select
    (RandomAlgorithm type,
             ImplementationType be) {

        // A null type yields DEFAULT_FACTORY regardless of the receiver. Any other unmatched or
        // null result falls back to this factory.
        if (type == null) {
            return DEFAULT_FACTORY;
        }

        EngineFactory factory = null;

        if (be == ImplementationType.JAVA) {
            factory = type.newGenerator();
        } else if (be == ImplementationType.NATIVE) {
            factory = type.newSeedGenerator();
        } else if (be == ImplementationType.PKCS11) {
            factory = type.newReseeder();
        }

        return factory != null ? factory : this;
    }

    public EngineFactory modeAware() {
        
        return MODE_AWARE_FACTORY;
    }

    /**
     * Runs the self-test of the generator behind a SecureRandom of this provider, reached with
     * ONE_BYTE (for SecureRandomEx.selfTest, outside this package).
     *
     * @throws SecurityException if the generator fails it, or has none
     */
    public static void selfTest(SecureRandom random) {
        random.setSeed(ONE_BYTE);
        Object generator = PENDING_BUFFER.get();
        PENDING_BUFFER.remove();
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
     * reached with ONE_BYTE (for CryptoJ.fips186RandomSetQ, outside this package).
     *
     * @throws SecurityException if the generator behind it takes no q
     */
    public static void setQ(SecureRandom random, byte[] q) {
        random.setSeed(ONE_BYTE);
        Object generator = PENDING_BUFFER.get();
        PENDING_BUFFER.remove();
        if (!(generator instanceof PrngState))
            throw new SecurityException("This random generator takes no Q.");
        ((PrngState) generator).setIv(q);
    }

    /** Class.forName, its ClassNotFoundException turned into NoClassDefFoundError. */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
