package com.rsa.cryptoj.provider;

public class DefaultStreamEngine extends TlsMasterSecretKeyGenerator {

    public DefaultStreamEngine() {
        // Fixes the inherited master secret generator to AlgorithmId2.DEFAULT.
        super(AlgorithmId2.DEFAULT);
    }
}
