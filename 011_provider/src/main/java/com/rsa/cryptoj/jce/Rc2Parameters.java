package com.rsa.cryptoj.jce;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * RC2-CBC parameters (RFC 8018's RC2-CBC-Parameter) to and from their encoding (009's RC2 parameters
 * are not built), handed on to the JDK's RC2 AlgorithmParameters (SunJCE).
 */
final class Rc2Parameters {

    private final AlgorithmParameters params;

    Rc2Parameters() {
        try {
            params = AlgorithmParameters.getInstance("RC2", "SunJCE");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    void engineInit(byte[] encoding) throws java.io.IOException {
        params.init(encoding);
    }

    void engineInit(AlgorithmParameterSpec spec) throws InvalidParameterSpecException {
        params.init(spec);
    }

    <T extends AlgorithmParameterSpec> T engineGetParameterSpec(Class<T> type) throws InvalidParameterSpecException {
        return params.getParameterSpec(type);
    }

    byte[] engineGetEncoded(String format) throws java.io.IOException {
        return params.getEncoded();
    }
}
