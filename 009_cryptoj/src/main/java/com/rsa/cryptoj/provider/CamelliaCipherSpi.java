package com.rsa.cryptoj.provider;

/**
 * Built with the default context; all behaviour comes from TripleDESCipher.
 */
public class CamelliaCipherSpi extends TripleDESCipher {

    public CamelliaCipherSpi() {
        super( DefaultRandom.getDefault() );
    }
}
