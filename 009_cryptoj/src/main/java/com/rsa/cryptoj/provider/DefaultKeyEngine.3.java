package com.rsa.cryptoj.provider;

public class DefaultKeyEngine extends KeyEngine {
    public DefaultKeyEngine() {
        // No-argument form of KeyEngine, fixed to AlgorithmId2.DEFAULT.
        super(AlgorithmId2.DEFAULT);
    }
}
