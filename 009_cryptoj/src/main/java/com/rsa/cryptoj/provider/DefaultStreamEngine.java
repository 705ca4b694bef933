package com.rsa.cryptoj.provider;

public class DefaultStreamEngine extends TlsMasterSecretKeyGenerator {

    public DefaultStreamEngine() {
        // Fixes the inherited master secret generator to the default context.
        super(DefaultRandom.getDefault());
    }
}
