package com.rsa.cryptoj.provider;

/**
 * This class only passes the default context to PbeParametersImpl.
 */
public class EcDrbgSha3 extends PbeParametersImpl {

    public EcDrbgSha3() {
        super(DefaultRandom.getDefault());
    }
}
