package com.rsa.cryptoj.provider;

public class DefaultCipherEngine3 extends EcKeyAgreement {

    public DefaultCipherEngine3() {
        // Fixes the inherited parameters to the default context.
        super(DefaultRandom.getDefault());
    }
}
