/*
 * Public no-argument ExtKeyBase subclass fixed to AlgorithmType2.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class SecretKeySpecHolder extends ExtKeyBase
{
    public SecretKeySpecHolder() {
        super(AlgorithmType2.DEFAULT);
    }
}
