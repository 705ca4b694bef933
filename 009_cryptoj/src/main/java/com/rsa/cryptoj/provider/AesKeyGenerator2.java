package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from CryptoJDefaultEngine2, bound to CipherConstants.DEFAULT.
 */
public class AesKeyGenerator2 extends CryptoJDefaultEngine2 {

    public AesKeyGenerator2() {
        super(CipherConstants.DEFAULT);
    }
}
