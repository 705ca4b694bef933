package com.rsa.cryptoj.provider;

final class RandomEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a distinct new RandomEngine instance to the caller.
     */
    CipherMarker createEngine() {
        return new RandomEngine();
    }
}
