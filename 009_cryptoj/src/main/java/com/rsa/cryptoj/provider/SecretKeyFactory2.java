package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from CryptoJDefaultEngine2, bound to the default context.
 */
public class SecretKeyFactory2 extends CryptoJDefaultEngine2 {

    public SecretKeyFactory2() {
        super(DefaultRandom.getDefault());
    }
}
