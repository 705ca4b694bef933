package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from CryptoJDefaultEngine2, bound to AlgorithmId2.DEFAULT.
 */
public class SecretKeyFactory2 extends CryptoJDefaultEngine2 {

    public SecretKeyFactory2() {
        super(AlgorithmId2.DEFAULT);
    }
}
