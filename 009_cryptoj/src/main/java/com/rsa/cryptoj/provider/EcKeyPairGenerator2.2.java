package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from Bits128Engine, bound to CipherConstants.DEFAULT.
 */
public class EcKeyPairGenerator2 extends Bits128Engine {

    public EcKeyPairGenerator2() {
        super(CipherConstants.DEFAULT);
    }
}
