package com.rsa.cryptoj.provider;

/**
 * Built with the default context (DefaultRandom.getDefault()); all behaviour comes from AesCipher.
 */
public class Sha2CipherSpi extends AesCipher {

    public Sha2CipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
