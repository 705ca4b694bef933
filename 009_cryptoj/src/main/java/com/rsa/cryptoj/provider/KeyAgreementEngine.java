package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from AesGcmKatTest, set up with the default context.
 */
public class KeyAgreementEngine extends AesGcmKatTest {
    public KeyAgreementEngine() {
        super(DefaultRandom.getDefault());
    }
}
