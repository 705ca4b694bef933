package com.rsa.cryptoj.provider;

public class DefaultKeyWrapper extends RsaKeyFactory2 {
    
    public DefaultKeyWrapper() {
        // Fixes the factory mode to KeyFactoryMode.DEFAULT; it adds no behavior of its own.
        super(KeyFactoryMode.DEFAULT);
    }
}
