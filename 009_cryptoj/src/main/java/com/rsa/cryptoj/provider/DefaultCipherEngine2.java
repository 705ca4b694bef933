/*
 * Gives BaseDigestEngine a no-argument constructor fixed to AlgorithmOid.INSTANCE.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherEngine2 extends BaseDigestEngine
{
    public DefaultCipherEngine2()
    {
        super(AlgorithmOid.INSTANCE);
    }
}
