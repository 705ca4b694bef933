package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the constants to the default context (DefaultRandom.getDefault()).
 */
public class RsaKeyFactorySpec extends DefaultKeyWrapper3 {
    public RsaKeyFactorySpec() {
        super(DefaultRandom.getDefault());
    }
}
