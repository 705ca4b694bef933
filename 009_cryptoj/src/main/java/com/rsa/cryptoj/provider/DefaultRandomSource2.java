package com.rsa.cryptoj.provider;

/**
 * Fixes the inherited key material generator to the default context.
 */
public class DefaultRandomSource2 extends TlsKeyMaterialGenerator {

    public DefaultRandomSource2() {
        super(DefaultRandom.getDefault());
    }
}
