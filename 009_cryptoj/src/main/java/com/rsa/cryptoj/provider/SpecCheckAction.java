package com.rsa.cryptoj.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

/**
 * Reads the JDK's TlsMasterSecretParameterSpec by reflection into a TlsPreMasterSecretParameterSpec
 * for TlsMasterSecretKeyGenerator (the tree lacks this class; written from that caller, like its
 * sibling TlsPrfSpecExtractor): null means success, else the exception to throw is returned.
 */
final class SpecCheckAction implements PrivilegedAction {

    private final TlsMasterSecretKeyGenerator generator;
    private final Class specClass;
    private final AlgorithmParameterSpec spec;

    SpecCheckAction(TlsMasterSecretKeyGenerator generator, Class specClass, AlgorithmParameterSpec spec) {
        this.generator = generator;
        this.specClass = specClass;
        this.spec = spec;
    }

    public Object run() {
        try {
            generator.setParams(new TlsPreMasterSecretParameterSpec(
                    (SecretKey) get("getPremasterSecret"),
                    ((Integer) get("getMajorVersion")).intValue(),
                    ((Integer) get("getMinorVersion")).intValue(),
                    (byte[]) get("getClientRandom"),
                    (byte[]) get("getServerRandom")));
            return null;
        } catch (Exception e) {
            return new InvalidAlgorithmParameterException(
                    "TlsMasterSecretGenerator must be initialized using a TlsMasterSecretParameterSpec.");
        }
    }

    private Object get(String getter) throws Exception {
        return specClass.getMethod(getter).invoke(spec);
    }
}
