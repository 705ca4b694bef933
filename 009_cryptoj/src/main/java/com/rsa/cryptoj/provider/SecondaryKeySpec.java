package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the type to AlgorithmType.DEFAULT.
 */
public class SecondaryKeySpec extends EntropySpec {
    public SecondaryKeySpec() {
        super(AlgorithmType.DEFAULT);
    }
}
