package com.rsa.cryptoj.provider;

/**
 * Built with the default context; all behaviour comes from DesxKeyFactory.
 */
public class Rc4CipherSpi extends DesxKeyFactory {

    public Rc4CipherSpi() {
        super( DefaultRandom.getDefault() );
    }
}
