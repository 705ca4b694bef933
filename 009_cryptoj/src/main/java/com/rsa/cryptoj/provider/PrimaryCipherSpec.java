package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the type to the default context.
 */
public class PrimaryCipherSpec extends DefaultDhKeyPairGenerator {
    public PrimaryCipherSpec() {
        super(DefaultRandom.getDefault());
    }
}
