/*
 * No-argument engine that fixes SignatureEngineBase to AlgorithmType2.DEFAULT and adds no
 * behaviour.
 */
package com.rsa.cryptoj.provider;

public class SignatureEngine extends SignatureEngineBase {
    public SignatureEngine() {
        super(AlgorithmType2.DEFAULT);
    }
}
