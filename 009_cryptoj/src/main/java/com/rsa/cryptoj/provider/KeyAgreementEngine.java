package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from AesGcmKatTest, set up with Algorithm.GENERAL.
 */
public class KeyAgreementEngine extends AesGcmKatTest {
    public KeyAgreementEngine() {
        super( Algorithm.GENERAL );
    }
}
