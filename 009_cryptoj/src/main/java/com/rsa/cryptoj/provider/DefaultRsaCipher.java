package com.rsa.cryptoj.provider;

/**
 * Fixes the superclass to AlgorithmOid.DEFAULT and adds no behavior.
 */
public class DefaultRsaCipher extends AbstractRsaCipher
{
    public DefaultRsaCipher()
    {
        super(AlgorithmOid.DEFAULT);
    }
}
