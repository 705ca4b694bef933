package com.rsa.cryptoj.provider;

/**
 * Built with CipherConstants.CIPHER; all behaviour comes from TripleDESCipher.
 */
public class CamelliaCipherSpi extends TripleDESCipher {

    public CamelliaCipherSpi() {
        super( CipherConstants.CIPHER );
    }
}
