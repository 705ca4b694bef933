package com.rsa.cryptoj.provider;

/**
 * Built with Algorithm.DEFAULT; all behaviour comes from AesCipher.
 */
public class Sha2CipherSpi extends AesCipher {

    public Sha2CipherSpi() {
        super( Algorithm.DEFAULT );
    }
}
