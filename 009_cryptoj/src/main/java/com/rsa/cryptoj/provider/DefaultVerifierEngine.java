package com.rsa.cryptoj.provider;

/**
 * Fixes AlgorithmInfo.DEFAULT; all verifying behaviour comes from VerifierBase.
 */
public class DefaultVerifierEngine extends VerifierBase {

    public DefaultVerifierEngine()
    {
        super(AlgorithmInfo.DEFAULT);
    }
}
