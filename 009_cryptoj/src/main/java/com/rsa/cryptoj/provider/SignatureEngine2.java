/*
 * Binds the inherited SignatureEngineBase behaviour to the AlgorithmInfo.DEFAULT setting.
 */
package com.rsa.cryptoj.provider;

public class SignatureEngine2 extends SignatureEngineBase {

    public SignatureEngine2() {
        super(AlgorithmInfo.DEFAULT);
    }
}
