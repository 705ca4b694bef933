/*
 * Binds the inherited EcAlgorithmParameters behaviour to DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class Pkcs5KeyFactory extends EcAlgorithmParameters {
    public Pkcs5KeyFactory() {
        super(DefaultRandom.getDefault());
    }
}
