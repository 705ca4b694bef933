/*
 * Cipher base built with AlgorithmType2.DEFAULT by its no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherEngine4
    extends CipherBase
{

    public DefaultCipherEngine4()
    {
        super(AlgorithmType2.DEFAULT);
    }
}
