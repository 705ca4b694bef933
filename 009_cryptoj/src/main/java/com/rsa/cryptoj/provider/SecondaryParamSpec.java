package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the type to the default context.
 */
public class SecondaryParamSpec extends EcKeyEngine {
    public SecondaryParamSpec() {
        super(DefaultRandom.getDefault());
    }
}
