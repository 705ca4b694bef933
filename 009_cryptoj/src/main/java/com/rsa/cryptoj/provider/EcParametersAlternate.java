package com.rsa.cryptoj.provider;

public class EcParametersAlternate extends EcKeyAgreement {
    /**
     * Same parameters class as EcParametersDefault, bound to the default context.
     */
    public EcParametersAlternate() {
        super(DefaultRandom.getDefault());
    }
}
