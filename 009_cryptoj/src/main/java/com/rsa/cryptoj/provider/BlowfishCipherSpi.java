package com.rsa.cryptoj.provider;

/**
 * Built with the default context; all behaviour comes from DefaultDhKeyPairGenerator.
 */
public class BlowfishCipherSpi extends DefaultDhKeyPairGenerator {

    public BlowfishCipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
