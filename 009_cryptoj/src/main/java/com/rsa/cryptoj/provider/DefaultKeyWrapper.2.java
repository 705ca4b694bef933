package com.rsa.cryptoj.provider;

public class DefaultKeyWrapper extends DefaultKeyWrapper3 {
    public DefaultKeyWrapper() {
        // No-argument form of DefaultKeyWrapper3, fixed to AlgorithmOid.DEFAULT.
        super(AlgorithmOid.DEFAULT);
    }
}
