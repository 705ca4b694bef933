package com.rsa.cryptoj.provider;

/**
 * The no-argument constructor fixes the superclass argument to AlgorithmInfo.DEFAULT.
 */
public class DefaultKeyAgreementProvider extends DefaultKeyedEngine {
    public DefaultKeyAgreementProvider() {
        super(AlgorithmInfo.DEFAULT);
    }
}
