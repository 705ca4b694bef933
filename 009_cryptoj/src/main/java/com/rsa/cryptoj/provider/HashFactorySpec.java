package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the hash algorithms to the default context (DefaultRandom.getDefault()).
 */
public class HashFactorySpec extends DefaultKeyWrapper3 {
    public HashFactorySpec() {
        super(DefaultRandom.getDefault());
    }
}
