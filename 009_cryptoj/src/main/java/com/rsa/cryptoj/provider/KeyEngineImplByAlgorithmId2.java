package com.rsa.cryptoj.provider;

public class KeyEngineImplByAlgorithmId2 extends KeyEngine {
    public KeyEngineImplByAlgorithmId2() {
        // No-argument form of KeyEngine, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
