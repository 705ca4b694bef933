package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from EcKeyAgreementByCurveDefaults, bound here to the default context.
 */
public class DigestEngine3 extends EcKeyAgreementByCurveDefaults {

    public DigestEngine3() {
        super(DefaultRandom.getDefault());
    }
}
