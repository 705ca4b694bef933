/*
 * Fixes DigestTestBase to Algorithm.DEFAULT; all other behaviour is inherited.
 */
package com.rsa.cryptoj.provider;

public class DigestSelfTest extends DigestTestBase
{
    /**
     * Constructor method for DigestSelfTest.
     */
    public DigestSelfTest()
    {
        super( Algorithm.DEFAULT );
    }
}
