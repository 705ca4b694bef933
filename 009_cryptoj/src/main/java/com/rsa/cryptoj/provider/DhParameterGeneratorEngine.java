package com.rsa.cryptoj.provider;

/**
 * Passes the default context as the context to DhParameterGenerator.
 */
public class DhParameterGeneratorEngine extends DhParameterGenerator {
    public DhParameterGeneratorEngine() {
        super(DefaultRandom.getDefault());
    }
}
