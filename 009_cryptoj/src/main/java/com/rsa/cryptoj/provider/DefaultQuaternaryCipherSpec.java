package com.rsa.cryptoj.provider;

public class DefaultQuaternaryCipherSpec extends QuaternaryCipherSpec {
    public DefaultQuaternaryCipherSpec() {
        // No-argument form of QuaternaryCipherSpec, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
