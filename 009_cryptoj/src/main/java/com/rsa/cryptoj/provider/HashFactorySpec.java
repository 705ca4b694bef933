package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the hash algorithms to HashAlgorithms.DEFAULT.
 */
public class HashFactorySpec extends DefaultKeyWrapper3 {
    public HashFactorySpec() {
        super(HashAlgorithms.DEFAULT);
    }
}
