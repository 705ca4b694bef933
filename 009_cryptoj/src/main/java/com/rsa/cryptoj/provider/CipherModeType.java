package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * A mode of operation by name (its subclasses name the factory of their mode's BlockCipherEngine).
 * Each subclass is bound to a mode: ParameterSetC2 ECB (SimpleDirection), ParameterSetD2 CBC
 * (ChainedDirection), ParameterSetE CFB (AlternateDirection), ParameterSetF OFB (ForwardDirection),
 * ParameterSetG2 CTR (CtrMode), ParameterSetH GCM (GcmEngine).
 */
public abstract class CipherModeType extends AlgorithmBase {
    private static final Map registry = new HashMap();

    public static final CipherModeType ECB = new ParameterSetC2("ECB");
    public static final CipherModeType CBC = new ParameterSetD2("CBC");
    public static final CipherModeType CFB = new ParameterSetE("CFB");
    public static final CipherModeType OFB = new ParameterSetF("OFB");
    public static final CipherModeType CTR = new ParameterSetG2("CTR");
    public static final CipherModeType GCM = new ParameterSetH("GCM");
    /** CCM (CcmMode, made by ModeEngineFactory.PROVIDER_ENGINE_D), an anonymous subclass. */
    public static final CipherModeType CCM = new CipherModeType("CCM") {
        ModeEngineFactory getType() {
            return ModeEngineFactory.PROVIDER_ENGINE_D;
        }
    };
    /** The mode of the PBE ciphers (PKCS #5, PKCS #12): CBC. */
    public static final CipherModeType DEFAULT = CBC;

    CipherModeType(String name) {
        super(name);
        registry.put(name, this);
    }

    static CipherModeType forName(String name) {
        return (CipherModeType) registry.get(name);
    }

    abstract ModeEngineFactory getType();
}
