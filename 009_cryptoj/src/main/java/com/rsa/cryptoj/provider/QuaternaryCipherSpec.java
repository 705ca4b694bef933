/*
 * AbstractRsaPssParameters fixed to SHA-224, RSA and PKCS#1 block-01 padding; the no-arg
 * constructor derives its context from CryptoJ's mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class QuaternaryCipherSpec extends AbstractRsaPssParameters {
    public QuaternaryCipherSpec() {
        this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    public QuaternaryCipherSpec(FipsContext context) {
        super(CurveId.SHA224, SignatureAlgorithm.RSA, PadScheme2.PKCS1_BLOCK01_PAD, context);
    }
}
