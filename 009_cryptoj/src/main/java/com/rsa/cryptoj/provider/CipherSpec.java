/*
 * Public no-argument CipherBase subclass fixed to HashAlgorithms.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class CipherSpec extends CipherBase
{
    public CipherSpec() {
        super(HashAlgorithms.DEFAULT);
    }
}
