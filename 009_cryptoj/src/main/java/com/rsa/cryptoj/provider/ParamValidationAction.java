package com.rsa.cryptoj.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

/**
 * Reads the JDK's TlsKeyMaterialParameterSpec by reflection into a TlsMasterSecretSpec for
 * TlsKeyMaterialGenerator: the master secret, the major and minor version, the randoms, the
 * cipher algorithm, its key length and expanded (export) key length, the IV length and the MAC key
 * length. Null means success, else the exception to throw is returned.
 */
final class ParamValidationAction implements PrivilegedAction {

    private final TlsKeyMaterialGenerator generator;
    private final Class specClass;
    private final AlgorithmParameterSpec spec;

    ParamValidationAction(TlsKeyMaterialGenerator generator, Class specClass, AlgorithmParameterSpec spec) {
        this.generator = generator;
        this.specClass = specClass;
        this.spec = spec;
    }

    public Object run() {
        try {
            generator.setKeyMaterialParams(new TlsMasterSecretSpec(
                    (SecretKey) get("getMasterSecret"),
                    intOf("getMajorVersion"), intOf("getMinorVersion"),
                    (byte[]) get("getClientRandom"), (byte[]) get("getServerRandom"),
                    (String) get("getCipherAlgorithm"),
                    intOf("getCipherKeyLength"), intOf("getExpandedCipherKeyLength"),
                    intOf("getIvLength"), intOf("getMacKeyLength")));
            return null;
        } catch (Exception e) {
            return new InvalidAlgorithmParameterException(
                    "TlsKeyMaterialGenerator must be initialized using a TlsKeyMaterialParameterSpec.");
        }
    }

    private int intOf(String getter) throws Exception {
        return ((Integer) get(getter)).intValue();
    }

    private Object get(String getter) throws Exception {
        return specClass.getMethod(getter).invoke(spec);
    }
}
