package com.rsa.cryptoj.provider;

public class DefaultDesKeyGenerator extends DesKeyGenerator2 {
    public DefaultDesKeyGenerator() {
        // No-argument form of DesKeyGenerator2, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
