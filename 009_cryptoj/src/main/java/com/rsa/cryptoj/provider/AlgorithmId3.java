package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * A block cipher by name, with the factory of its core for each implementation (ImplFactory picks
 * primaryImpl for Java, secondaryImpl for native and fallbackImpl for PKCS #11). The subclasses
 * name ImplFactory's slots, whose cores are: ParamSetB AES (CipherCoreOne), ParamSetC DES
 * (CipherCoreTwo), ParamSetD DESede (CipherCoreThree), ParamSetH DESX (DesXEngine), ParameterSetI
 * RC2 (RC2Engine2), ParamSetE RC5 (CipherCoreFour).
 */
public abstract class AlgorithmId3 extends AlgorithmBase {
    private static final Map registry = new HashMap();

    public static final AlgorithmId3 DEFAULT = new ParamSetB("AES", null);
    public static final AlgorithmId3 DES = new ParamSetC("DES", null);
    public static final AlgorithmId3 DES_EDE = new ParamSetD("3DES_EDE", null);
    public static final AlgorithmId3 DESX = new ParamSetH("DESX", null);
    public static final AlgorithmId3 RC2 = new ParameterSetI("RC2", null);
    public static final AlgorithmId3 RC5 = new ParamSetE("RC5", null);
    /** The cipher whose PBE parameters carry an effective key size: RC2. */
    public static final AlgorithmId3 BLOCK_SIZE_SCHEME = RC2;

    AlgorithmId3(String name, AlgorithmId id) {
        super(name, id);
        registry.put(name, this);
    }

    static AlgorithmId3 forName(String name) {
        return (AlgorithmId3) registry.get(name);
    }

    abstract ImplFactory primaryImpl();

    abstract ImplFactory secondaryImpl();

    abstract ImplFactory fallbackImpl();
}
