/*
 * Key agreement setup fixed to CurveId.SHA256, using the default context unless another is given.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyWrapper3 extends AbstractKeyAgreementSetup {

    public DefaultKeyWrapper3() {
        this(DefaultRandom.getDefault());
    }

    public DefaultKeyWrapper3(FipsContext fips) {
        super(CurveId.SHA256,fips);
    }
}
