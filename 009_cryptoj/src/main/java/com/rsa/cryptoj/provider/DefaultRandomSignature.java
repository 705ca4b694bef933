package com.rsa.cryptoj.provider;

public class DefaultRandomSignature extends RandomSignature {

    public DefaultRandomSignature() {
        // Fixes the engine kind to the default context.
        super(DefaultRandom.getDefault());
    }

}
