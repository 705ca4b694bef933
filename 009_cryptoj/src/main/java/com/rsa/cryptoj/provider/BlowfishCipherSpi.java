package com.rsa.cryptoj.provider;

/**
 * Built with CipherConstants.CIPHER; all behaviour comes from DefaultDhKeyPairGenerator.
 */
public class BlowfishCipherSpi extends DefaultDhKeyPairGenerator {

    public BlowfishCipherSpi() {
        super( CipherConstants.CIPHER );
    }
}
