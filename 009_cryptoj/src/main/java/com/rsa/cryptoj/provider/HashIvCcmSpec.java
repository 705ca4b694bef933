package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the hash algorithms to HashAlgorithms.DEFAULT.
 */
public class HashIvCcmSpec extends IvCcmAlgorithmParameters {
    public HashIvCcmSpec() {
        super(HashAlgorithms.DEFAULT);
    }
}
