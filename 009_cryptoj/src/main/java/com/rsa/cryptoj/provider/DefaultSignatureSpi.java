package com.rsa.cryptoj.provider;

public class DefaultSignatureSpi extends QuaternaryCipherSpec {
    public DefaultSignatureSpi()
    {
        // Every instance uses AlgorithmType2.DEFAULT; nothing else is set up.
        super(AlgorithmType2.DEFAULT);
    }
}
