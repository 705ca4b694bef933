/*
 * Named algorithm constants, each registering itself under its name in a shared map as it is
 * constructed, so byName can find it. Subclasses supply the encryptor, decryptor and key-generator
 * modes.
 */
package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

public abstract class CipherAlgorithm extends
        AlgorithmBase
{
    /**
     * Must be initialized before the constants below, because their constructors put into it. A
     * repeated name replaces the earlier entry.
     */
    public static final Map registry = new HashMap();

    public static final CipherAlgorithm RC4 = new EvaluationStrategyB("RC4");
    public static final CipherAlgorithm AES = new DsaSha256Profile("AES");
    public static final CipherAlgorithm AES128 = new DsaSha1Profile("AES128");
    public static final CipherAlgorithm AES192 = new EvaluationStrategyE("AES192");
    public static final CipherAlgorithm AES256 = new EvaluationStrategyF("AES256");
    public static final CipherAlgorithm DES = new EvaluationStrategyG("DES");
    public static final CipherAlgorithm TRIPLE_DES = new EvaluationStrategyH(
            "3DES_EDE");
    public static final CipherAlgorithm HMAC = new PrimaryModeFamily(
            "HMAC");
    public static final CipherAlgorithm RC2 = new SecondaryModeFamily(
            "RC2");
    public static final CipherAlgorithm RC5 = new CurveAlgorithmSet("RC5");
    public static final CipherAlgorithm DESX = new ECCurveSecpC("DESX");
    public static final CipherAlgorithm PBKDF2 = new ECCurveSecpB("PBKDF2");
    public static final CipherAlgorithm PBE = new ECCurveSecp("PBE");

    CipherAlgorithm(String name)
    {
        super(name);
        registry.put(name, this);
    }

    /**
     * Returns null for a name that no constant registered.
     */
    static CipherAlgorithm byName(String name)
    {
        return (CipherAlgorithm) registry.get(name);
    }

    abstract Mode createEncryptor();

    abstract Mode createDecryptor();

    abstract Mode createKeyGenerator();
}
