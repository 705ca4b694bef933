package com.rsa.cryptoj.provider;

public class DefaultKeyWrapper extends RsaKeyFactory2 {
    
    public DefaultKeyWrapper() {
        // Fixes the factory mode to the default context; it adds no behavior of its own.
        super(DefaultRandom.getDefault());
    }
}
