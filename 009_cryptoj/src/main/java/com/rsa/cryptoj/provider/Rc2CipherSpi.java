package com.rsa.cryptoj.provider;

/**
 * Built with the default context; all behaviour comes from Rc2Cipher.
 */
public class Rc2CipherSpi extends Rc2Cipher {

    public Rc2CipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
