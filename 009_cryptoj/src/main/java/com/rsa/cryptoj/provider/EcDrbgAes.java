package com.rsa.cryptoj.provider;

/**
 * This class only passes the default context to EcParameterGenerator.
 */
public class EcDrbgAes extends EcParameterGenerator {

    public EcDrbgAes() {
        super(DefaultRandom.getDefault());
    }
}
