package com.rsa.cryptoj.provider;

/**
 * This class only passes Algorithm.DEFAULT to HmacEngineBase.
 */
public class EcDrbgHmac extends HmacEngineBase {

    public EcDrbgHmac() {
        super(Algorithm.DEFAULT);
    }
}
