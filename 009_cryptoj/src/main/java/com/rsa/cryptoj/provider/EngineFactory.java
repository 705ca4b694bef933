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
    static final EngineFactory SIGNATURE_FACTORY = new SignatureFactory();
    static final EngineFactory MAC_FACTORY = new MacFactory();
    static final EngineFactory RANDOM_FACTORY = new RandomFactory();
    static final EngineFactory FE_FACTORY = new FeFactory();
    static final EngineFactory NF_FACTORY = new NfFactory();
    static final EngineFactory WO_FACTORY = new WoFactory();
    static final EngineFactory MODE_AWARE_FACTORY = new ModeAwareFactory();
    static final EngineFactory BE_FACTORY = new BeFactory();
    static final EngineFactory IC_FACTORY = new IcFactory();

    static final EngineFactory MD5_DRBG_FACTORY =
        (EngineFactory)ProxyWrapper.wrap(new MD5DrbgFactoryLoader());
    static final EngineFactory PROXY_FACTORY =
        (EngineFactory)ProxyWrapper.wrap(new ProxiedFactory());

    private static EngineFactory current = DEFAULT_FACTORY;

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
     * Each new buffer is passed through FIPS enforcement before it is returned.
     */
    public ValueBuffer create(FipsContext ctx) {
        
        ValueBuffer buffer = createBuffer();

        // Check the new instance against the FIPS context.
        FipsAlgorithmChecker.enforceFips(buffer, ctx);
        return buffer;
    }

    abstract ValueBuffer createBuffer();

    public EngineFactory select
    (RandomAlgorithm type,
             ImplementationType be) {

        // A null type yields DEFAULT_FACTORY regardless of the receiver. Any other unmatched or
        // null result falls back to this factory.
        if (type == null) {
            return DEFAULT_FACTORY;
        }

        EngineFactory factory = null;

        if (be == ImplementationType.PRIMARY) {
            factory = type.primaryFactory();
        } else if (be == ImplementationType.SECONDARY) {
            factory = type.secondaryFactory();
        } else if (be == ImplementationType.TERTIARY) {
            factory = type.tertiaryFactory();
        }

        return factory != null ? factory : this;
    }

    public EngineFactory modeAware() {
        
        return MODE_AWARE_FACTORY;
    }
}
