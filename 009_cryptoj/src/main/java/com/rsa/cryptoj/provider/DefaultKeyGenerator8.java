package com.rsa.cryptoj.provider;

/**
 * Key pair generator bound to AlgorithmId2.DEFAULT; ECKeyPairGenerator3 supplies everything.
 */
public class DefaultKeyGenerator8 extends ECKeyPairGenerator3 {

    public DefaultKeyGenerator8()
    {
        super(AlgorithmId2.DEFAULT);
    }
}
