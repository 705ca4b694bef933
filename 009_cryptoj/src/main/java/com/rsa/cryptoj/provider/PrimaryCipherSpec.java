package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the type to AlgorithmType.DEFAULT.
 */
public class PrimaryCipherSpec extends DefaultDhKeyPairGenerator {
    public PrimaryCipherSpec() {
        super(AlgorithmType.DEFAULT);
    }
}
