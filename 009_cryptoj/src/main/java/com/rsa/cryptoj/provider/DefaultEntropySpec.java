package com.rsa.cryptoj.provider;

public class DefaultEntropySpec extends EntropySpec {
    public DefaultEntropySpec() {
        // No-argument form of EntropySpec, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
