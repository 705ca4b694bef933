package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from CryptoJDefaultEngine2, bound to the default context.
 */
public class AesKeyGenerator2 extends CryptoJDefaultEngine2 {

    public AesKeyGenerator2() {
        super(DefaultRandom.getDefault());
    }
}
