package com.rsa.cryptoj.provider;

public class EcParametersDefault extends EcKeyAgreement {
    /**
     * Same parameters class as EcParametersAlternate, bound to the default context.
     */
    public EcParametersDefault() {
        super(DefaultRandom.getDefault());
    }
}
