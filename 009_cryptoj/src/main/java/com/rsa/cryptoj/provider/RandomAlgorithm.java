/*
 * Keeps a name-keyed registry of random generator algorithms. Each constructor stores the new
 * instance under its name, so every constant below is registered once the class is initialized and
 * getByName can find it. Subclasses supply factories for the generator, its seed source and its
 * reseeder.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.ObfRandomAlgorithm;

import java.util.HashMap;
import java.util.Map;

public abstract class RandomAlgorithm extends AlgorithmBase {
    /**
     * Must stay declared before the constants: static fields initialize in text order, and each
     * constant's constructor writes into this map.
     */
    private static final Map registry = new HashMap();

    public static final RandomAlgorithm SHA1_RANDOM = new SchemeVariantB("SHA1Random", null);

    public static final RandomAlgorithm MD5_RANDOM = new SchemeVariantD("MD5Random", null);

    public static final RandomAlgorithm X931_RANDOM = new SchemeVariantC("X931Random", AlgorithmId.FIPS186_RANDOM);

    public static final RandomAlgorithm FIPS186_RANDOM = new SchemeVariantF("FIPS186PRNGXChangeNotice", AlgorithmId.FIPS186_RANDOM);

    public static final RandomAlgorithm FIPS186_GENERAL_RANDOM = new SchemeVariantE("FIPS186PRNGXChangeNoticeGeneral",
            AlgorithmId.FIPS186_RANDOM);

    public static final RandomAlgorithm ECDRBG_RANDOM = new SchemeVariantH("ECDRBG", AlgorithmId.ECDRBG);

    public static final RandomAlgorithm HMAC_DRBG_RANDOM = new SchemeVariantG("HMACDRBG",
            AlgorithmId.HMACDRBG);

    public static final RandomAlgorithm DUMMY_RANDOM = new SchemeVariantP("DummyRandom", null);

    public static final RandomAlgorithm SECURE_RANDOM = new SchemeVariantQ("SecureRandom", null);

    public static final RandomAlgorithm OBF_RANDOM = new ObfRandomAlgorithm("OBFRandom", AlgorithmId.FIPS186_RANDOM);

    /**
     * A later instance with the same name replaces the earlier one in the registry.
     */
    protected RandomAlgorithm(String poName, AlgorithmId poAlgId) {
        super(poName, poAlgId);
        registry.put(poName, this);
    }

    /**
     * Returns null for a name that was never registered.
     */
    public static RandomAlgorithm getByName(String name) {
        return (RandomAlgorithm)registry.get(name);
    }

    protected abstract EngineFactory newGenerator();

    protected abstract EngineFactory newSeedGenerator();

    protected abstract EngineFactory newReseeder();
}
