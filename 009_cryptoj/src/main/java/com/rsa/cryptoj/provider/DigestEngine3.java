package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from EcKeyAgreementByCurveDefaults, bound here to Algorithm.DEFAULT.
 */
public class DigestEngine3 extends EcKeyAgreementByCurveDefaults {

    public DigestEngine3() {
        super(Algorithm.DEFAULT);
    }
}
