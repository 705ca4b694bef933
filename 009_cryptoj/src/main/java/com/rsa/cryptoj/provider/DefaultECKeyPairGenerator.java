package com.rsa.cryptoj.provider;

public class DefaultECKeyPairGenerator extends ECKeyPairGenerator3 {
    public DefaultECKeyPairGenerator() {
        // No-argument form of ECKeyPairGenerator3, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
