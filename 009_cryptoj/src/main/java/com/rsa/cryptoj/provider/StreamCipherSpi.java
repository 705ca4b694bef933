package com.rsa.cryptoj.provider;

/**
 * Stream cipher SPI bound to the default context; behaviour comes from Rc4Cipher2.
 */
public class StreamCipherSpi extends Rc4Cipher2 {

    public StreamCipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
