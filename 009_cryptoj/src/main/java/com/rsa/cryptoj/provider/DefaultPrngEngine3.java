package com.rsa.cryptoj.provider;

public class DefaultPrngEngine3 extends HmacSha256Engine {

    public DefaultPrngEngine3() {
        // Fixes the inherited factory to the default context.
        super(DefaultRandom.getDefault());
    }
}
