package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine2 extends BaseKeySource {
    
    public DefaultSignatureEngine2() {
        // Fixes the type to the default context; it adds no behavior of its own.
        super(DefaultRandom.getDefault());
    }
}
