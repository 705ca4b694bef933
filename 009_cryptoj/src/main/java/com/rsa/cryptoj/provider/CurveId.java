package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

public abstract class CurveId extends
        AlgorithmBase
{

    /**
     * Declared before the constants so it already exists when their constructors register them. If
     * it moved below them, put would run on null.
     */
    private static final Map registry = new HashMap();

    // digest IDs
    public static final CurveId MD2 = new DigestFamilyOne("MD2", null);
    public static final CurveId MD5 = new DigestFamilyThree("MD5", AlgorithmId.MD5);
    public static final CurveId SHA1 = new DigestFamilyTwo("SHA1", AlgorithmId.SHA1);
    public static final CurveId SHA1_DSA_SIGNATURE_VARIANT = new DigestSha1DsaVariant("SHA1DSASignatureVariant", null);
    public static final CurveId SHA224 = new DigestSha224("SHA224", AlgorithmId.SHA224);
    public static final CurveId SHA256 = new DigestSha256("SHA256", AlgorithmId.SHA256);
    public static final CurveId SHA384 = new DigestSha384("SHA384", AlgorithmId.SHA384);
    public static final CurveId SHA512 = new DigestSha512("SHA512", AlgorithmId.SHA512);
    public static final CurveId RIPEMD160 = new DigestRipemd160("RIPEMD160", null);
    public static final CurveId NO_DIGEST = new DigestNone("NoDigest", null);

    CurveId(String name, AlgorithmId digestAlgorithm)
    {
        super(name, digestAlgorithm);
        // A repeated name replaces the earlier entry.
        registry.put(name, this);
    }

    public static CurveId byName(String name)
    {
        // Returns null for a name that was never registered. Matching is exact, including case.
        return (CurveId) registry.get(name);
    }

    abstract EngineFactory3 createSigner();

    abstract EngineFactory3 createVerifier();

    abstract EngineFactory3 createHasher();

}
