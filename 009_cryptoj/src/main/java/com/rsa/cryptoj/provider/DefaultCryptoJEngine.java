package com.rsa.cryptoj.provider;

public class DefaultCryptoJEngine extends CryptoJDefaultEngine2 {
    public DefaultCryptoJEngine() {
        // No-argument form of CryptoJDefaultEngine2, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
