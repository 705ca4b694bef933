package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the constants to CipherConstants.DEFAULT.
 */
public class RsaKeyFactorySpec extends DefaultKeyWrapper3 {
    public RsaKeyFactorySpec() {
        super(CipherConstants.DEFAULT);
    }
}
