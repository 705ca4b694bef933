package com.rsa.cryptoj.provider;

public class DefaultSignatureSpi extends QuaternaryCipherSpec {
    public DefaultSignatureSpi()
    {
        // Every instance uses the default context; nothing else is set up.
        super(DefaultRandom.getDefault());
    }
}
