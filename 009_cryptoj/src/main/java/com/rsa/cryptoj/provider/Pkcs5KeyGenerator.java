/*
 * Binds the inherited EcParameterGenerator behaviour to DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class Pkcs5KeyGenerator extends EcParameterGenerator {
    public Pkcs5KeyGenerator() {
        super(DefaultRandom.getDefault());
    }
}
