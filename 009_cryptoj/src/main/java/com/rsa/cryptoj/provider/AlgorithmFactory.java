package com.rsa.cryptoj.provider;

public final class AlgorithmFactory {
    private AlgorithmFactory() {
    }

    /**
     * Each call returns a new handle built from the given spec.
     */
    public static PrivateKeyHandle create(AlgorithmSpec algorithmSpec) {
        return new PrivateKeyHandleImpl(algorithmSpec);
    }
}
