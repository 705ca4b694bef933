package com.rsa.cryptoj.provider;

/**
 * Key-wrap SPI bound to DES_KEY_WRAP; all behaviour comes from DesKeyWrapBase.
 */
public class DesKeyWrapCipherSpi extends DesKeyWrapBase {

    public DesKeyWrapCipherSpi() {
        super( AlgorithmInfo.DES_KEY_WRAP );
    }
}
