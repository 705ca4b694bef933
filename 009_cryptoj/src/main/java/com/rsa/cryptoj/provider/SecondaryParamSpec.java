package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the type to AlgorithmType.DEFAULT.
 */
public class SecondaryParamSpec extends EcKeyEngine {
    public SecondaryParamSpec() {
        super(AlgorithmType.DEFAULT);
    }
}
