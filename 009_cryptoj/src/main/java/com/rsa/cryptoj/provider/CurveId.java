/*
 * Named digest identifiers that register themselves by name in a private map on construction and
 * carry an optional AlgorithmId. Subclasses supply the signer, verifier and hasher factories.
 */
package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

public abstract class CurveId extends
        AlgorithmBase
{

    /**
     * Declared ahead of the constants, so it exists when their constructors call put.
     */
    private static final Map registry = new HashMap();

    // digest IDs
    public static final CurveId MD2 = new Sha256DigestFamily("MD2", null);
    public static final CurveId MD5 = new HmacDigestFamily("MD5", AlgorithmId.MD5);
    public static final CurveId SHA1 = new CmacDigestFamily("SHA1", AlgorithmId.SHA1);
    public static final CurveId SHA1_DSA_SIGNATURE_VARIANT = new RsaVariant("SHA1DSASignatureVariant", null);
    public static final CurveId SHA224 = new DsaVariant("SHA224", AlgorithmId.SHA224);
    public static final CurveId SHA256 = new EcdsaVariant("SHA256", AlgorithmId.SHA256);
    public static final CurveId SHA384 = new DhVariant("SHA384", AlgorithmId.SHA384);
    public static final CurveId SHA512 = new DigestSha512("SHA512", AlgorithmId.SHA512);
    public static final CurveId RIPEMD160 = new DigestRipemd160("RIPEMD160", null);
    public static final CurveId NO_DIGEST = new DigestAlgorithmImpl("NoDigest", null);

    /** The algorithm's object identifier, or null for a digest without one. */
    private final AlgorithmId id;

    /**
     * digestAlgorithm goes both to the base and to id. MD2, SHA1_DSA_SIGNATURE_VARIANT, RIPEMD160
     * and NO_DIGEST pass null, so getOid returns null for those four.
     */
    CurveId(String name, AlgorithmId digestAlgorithm)
    {
        super(name, digestAlgorithm);
        this.id = digestAlgorithm;
        registry.put(name, this);
    }

    /**
     * Null when no constant used the name; names are matched exactly as HashMap keys.
     */
    public static CurveId byName(String name)
    {
        return (CurveId) registry.get(name);
    }

    /** The content octets of the object identifier, or null when the digest has none. */
    byte[] getOid()
    {
        return id == null ? null : id.getOid();
    }

    abstract EngineFactory3 createSigner();

    abstract EngineFactory3 createVerifier();

    abstract EngineFactory3 createHasher();

}
