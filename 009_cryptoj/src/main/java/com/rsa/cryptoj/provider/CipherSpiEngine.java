package com.rsa.cryptoj.provider;

public class CipherSpiEngine extends QuaternaryCipherSpec
{
    /**
     * Binds QuaternaryCipherSpec to the default context and holds no further state.
     */
    public CipherSpiEngine() {
        super(DefaultRandom.getDefault());
    }
}
