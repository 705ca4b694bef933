package com.rsa.cryptoj.provider;

/**
 * Key-wrap SPI bound to the default context (the DES key wrap); all behaviour comes from DesKeyWrapBase.
 */
public class DesKeyWrapCipherSpi extends DesKeyWrapBase {

    public DesKeyWrapCipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
