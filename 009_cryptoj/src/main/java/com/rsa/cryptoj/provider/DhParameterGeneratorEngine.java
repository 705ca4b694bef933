package com.rsa.cryptoj.provider;

/**
 * Passes AlgorithmOid.DEFAULT as the context to DhParameterGenerator.
 */
public class DhParameterGeneratorEngine extends DhParameterGenerator {
    public DhParameterGeneratorEngine() {
        super( AlgorithmOid.DEFAULT );
    }
}
