package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine2 extends AESParametersImpl {
    
    public DefaultSignatureEngine2() {
        // Fixes the type to AlgorithmType.DEFAULT; it adds no behavior of its own.
        super(AlgorithmType.DEFAULT);
    }
}
