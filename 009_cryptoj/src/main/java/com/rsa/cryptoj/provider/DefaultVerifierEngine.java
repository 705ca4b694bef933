package com.rsa.cryptoj.provider;

/**
 * Fixes the default context; all verifying behaviour comes from VerifierBase.
 */
public class DefaultVerifierEngine extends VerifierBase {

    public DefaultVerifierEngine()
    {
        super(DefaultRandom.getDefault());
    }
}
