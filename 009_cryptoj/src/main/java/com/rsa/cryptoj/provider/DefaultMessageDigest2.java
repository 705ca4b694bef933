/*
 * Message digest base built with HashAlgorithms.DEFAULT by its constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultMessageDigest2
    extends MessageDigestBase
{

    public DefaultMessageDigest2()
    {
        super(HashAlgorithms.DEFAULT);
    }

}
