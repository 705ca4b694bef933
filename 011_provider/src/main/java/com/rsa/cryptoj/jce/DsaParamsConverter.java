/*
 * Turns module domain parameters into JCA ones: PQG byte arrays become a DSAParameterSpec, and EC
 * parameters are converted by JcaKeys.toSpec.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.ECParams;
import com.rsa.crypto.PQGParams;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAParameterSpec;
import java.security.spec.ECParameterSpec;

/** Module domain parameters as JCA parameters. */
final class DsaParamsConverter {

    private DsaParamsConverter() {
    }

    static DSAParams toDsaParams(PQGParams params) {
        // The sign argument 1 reads each array as an unsigned big-endian number, so a leading 0xFF
        // byte does not make the value negative.
        return new DSAParameterSpec(new BigInteger(1, params.getP()), new BigInteger(1, params.getQ()),
                new BigInteger(1, params.getG()));
    }

    static ECParameterSpec toEcParameterSpec(ECParams params) {
        return JcaKeys.toSpec(params);
    }
}
