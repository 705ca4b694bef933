package com.rsa.cryptoj.provider;

/**
 * Built with AlgorithmOid.STREAM; all behaviour comes from DesxKeyFactory.
 */
public class Rc4CipherSpi extends DesxKeyFactory {

    public Rc4CipherSpi() {
        super( AlgorithmOid.STREAM );
    }
}
