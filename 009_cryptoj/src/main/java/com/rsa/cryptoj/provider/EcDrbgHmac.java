package com.rsa.cryptoj.provider;

/**
 * This class only passes the default context to HmacEngineBase.
 */
public class EcDrbgHmac extends HmacEngineBase {

    public EcDrbgHmac() {
        super(DefaultRandom.getDefault());
    }
}
