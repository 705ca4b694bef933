/*
 * Creates a RandomSignature with the shared DefaultRandom.getDefault() value; nothing else is
 * added.
 */
package com.rsa.cryptoj.provider;

public class MacSelfTest extends RandomSignature
{
    /**
     * Constructor method for MacSelfTest.
     */
    public MacSelfTest()
    {
        super(DefaultRandom.getDefault());
    }
}
