package com.rsa.cryptoj.provider;

public class DefaultPrngEngine3 extends HmacSha256Engine {

    public DefaultPrngEngine3() {
        // Fixes the inherited HMAC engine to AlgorithmInfo.DEFAULT.
        super(AlgorithmInfo.DEFAULT);
    }
}
