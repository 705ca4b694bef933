package com.rsa.cryptoj.provider;

public class EcParametersDefault extends EcKeyAgreement {
    /**
     * Same parameters class as EcParametersAlternate, bound to AlgorithmId2.INSTANCE.
     */
    public EcParametersDefault() {
        super(AlgorithmId2.INSTANCE);
    }
}
