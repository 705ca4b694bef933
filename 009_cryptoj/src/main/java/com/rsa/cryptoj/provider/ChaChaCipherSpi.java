package com.rsa.cryptoj.provider;

public class ChaChaCipherSpi extends HmacSha256Engine {

    public ChaChaCipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
