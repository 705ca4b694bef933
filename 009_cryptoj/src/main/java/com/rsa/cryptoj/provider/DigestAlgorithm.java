/*
 * Cipher128 fixed to DefaultRandom.getDefault(); the superclass supplies all behaviour.
 */
package com.rsa.cryptoj.provider;

public class DigestAlgorithm extends Cipher128
{
    public DigestAlgorithm()
    {
        super(DefaultRandom.getDefault());
    }
}
