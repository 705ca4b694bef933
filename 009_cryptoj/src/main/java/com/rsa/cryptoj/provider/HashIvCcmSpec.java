package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the hash algorithms to the default context.
 */
public class HashIvCcmSpec extends IvCcmAlgorithmParameters {
    public HashIvCcmSpec() {
        super(DefaultRandom.getDefault());
    }
}
