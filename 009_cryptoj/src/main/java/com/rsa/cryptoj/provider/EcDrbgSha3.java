package com.rsa.cryptoj.provider;

/**
 * This class only passes Algorithm.DEFAULT to PbeParametersImpl.
 */
public class EcDrbgSha3 extends PbeParametersImpl {

    public EcDrbgSha3() {
        super(Algorithm.DEFAULT);
    }
}
