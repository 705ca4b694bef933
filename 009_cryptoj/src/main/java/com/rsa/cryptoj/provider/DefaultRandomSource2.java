package com.rsa.cryptoj.provider;

/**
 * Fixes the inherited key material generator to AlgorithmInfo.DEFAULT.
 */
public class DefaultRandomSource2 extends TlsKeyMaterialGenerator {

    public DefaultRandomSource2() {
        super(AlgorithmInfo.DEFAULT);
    }
}
