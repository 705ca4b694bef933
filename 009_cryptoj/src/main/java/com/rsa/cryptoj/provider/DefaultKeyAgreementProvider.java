package com.rsa.cryptoj.provider;

/**
 * The no-argument constructor fixes the superclass argument to the default context.
 */
public class DefaultKeyAgreementProvider extends DefaultKeyedEngine {
    public DefaultKeyAgreementProvider() {
        super(DefaultRandom.getDefault());
    }
}
