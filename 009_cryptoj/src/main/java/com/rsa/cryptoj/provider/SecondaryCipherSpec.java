package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the type to the default context.
 */
public class SecondaryCipherSpec extends RC2AlgorithmParameters {
    public SecondaryCipherSpec() {
        super(DefaultRandom.getDefault());
    }
}
