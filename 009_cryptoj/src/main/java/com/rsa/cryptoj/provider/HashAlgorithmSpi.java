/*
 * Binds the standard cipher SPI base to the hash algorithm identifier.
 */
package com.rsa.cryptoj.provider;

public class HashAlgorithmSpi extends CipherSpiStandard
{
    public HashAlgorithmSpi()
    {
        super(Algorithm.HASH);
    }
}
