package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.jsafe.JSAFE_Parameters;

/**
 * DH domain parameters, PKCS #3 ("DH") or X9.42 ("X942DH", with a subprime), as ParametersFactory
 * makes them.
 */
final class DhParameters extends JSAFE_Parameters {

    private final String algorithm;

    DhParameters(CryptoModule module, DomainParams params, String algorithm) {
        this(module, algorithm);
        this.d = params;
    }

    DhParameters(CryptoModule module, String algorithm) {
        super(module, algorithm);
        this.algorithm = algorithm;
    }

    protected byte[] a() {
        return ParameterCodec.encodeBer(b(), d);
    }

    protected String b() {
        return "X942DH".equals(algorithm) ? "X942DH" : "DH";
    }
}
