package com.rsa.cryptoj.provider;

public class CipherSpiEngine extends QuaternaryCipherSpec
{
    /**
     * Binds QuaternaryCipherSpec to Algorithm.DEFAULT and holds no further state.
     */
    public CipherSpiEngine() {
        super(Algorithm.DEFAULT);
    }
}
