package com.rsa.cryptoj.provider;

public class EcParametersAlternate extends EcKeyAgreement {
    /**
     * Same parameters class as EcParametersDefault, bound to AlgorithmInfo.INSTANCE.
     */
    public EcParametersAlternate() {
        super(AlgorithmInfo.INSTANCE);
    }
}
