/*
 * Holds DSA domain parameters for the JSAFE parameter object, writes them as Dss-Parms BER (p, q,
 * g) through ParameterCodec, and always reports its algorithm as DSA.
 */
package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.jsafe.JSAFE_Parameters;

/** DSA domain parameters, as ParametersFactory makes them. */
final class DsaParameters extends JSAFE_Parameters {

    DsaParameters(CryptoModule module, DomainParams params, String algorithm) {
        super(module, algorithm);
        this.d = params;
    }

    /**
     * Passes the transformation, not the algorithm, to the superclass and sets no domain
     * parameters.
     */
    DsaParameters(CryptoModule module, String algorithm, String transformation) {
        super(module, transformation);
    }

    /** Dss-Parms: p, q, g. */
    protected byte[] a() {
        return ParameterCodec.encodeBer("DSA", d);
    }

    protected String b() {
        return "DSA";
    }
}
