package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the context to the default one.
 */
public class SecondaryKeySpec extends EntropySpec {
    public SecondaryKeySpec() {
        super(DefaultRandom.getDefault());
    }
}
