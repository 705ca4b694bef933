/*
 * Binds Sha3Base to Algorithm.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultBlockCipher extends Sha3Base
{
    public DefaultBlockCipher()
    {
        super(Algorithm.DEFAULT);
    }
}
