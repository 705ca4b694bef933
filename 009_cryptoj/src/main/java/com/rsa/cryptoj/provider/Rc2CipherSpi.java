package com.rsa.cryptoj.provider;

/**
 * Built with the default context; all behaviour comes from RC2CipherImpl.
 */
public class Rc2CipherSpi extends RC2CipherImpl {

    public Rc2CipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
