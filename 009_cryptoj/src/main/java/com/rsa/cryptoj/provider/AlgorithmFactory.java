package com.rsa.cryptoj.provider;

public final class AlgorithmFactory {
    private AlgorithmFactory() {
    }

    /**
     * Each call returns a new handle over the given engine.
     */
    public static PrivateKeyHandle create(KeyExchange engine) {
        return new PrivateKeyHandleImpl(engine);
    }
}
