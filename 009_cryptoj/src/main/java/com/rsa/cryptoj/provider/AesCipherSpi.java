package com.rsa.cryptoj.provider;

/**
 * Built with CipherConstants.CIPHER; all behaviour comes from EntropySpec.
 */
public class AesCipherSpi extends EntropySpec {

    public AesCipherSpi() {
        super( CipherConstants.CIPHER );
    }
}
