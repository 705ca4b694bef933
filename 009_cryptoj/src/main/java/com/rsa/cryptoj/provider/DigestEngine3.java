package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from EcKeyGenerator, bound here to Algorithm.DEFAULT.
 */
public class DigestEngine3 extends EcKeyGenerator {

    public DigestEngine3() {
        super(Algorithm.DEFAULT);
    }
}
