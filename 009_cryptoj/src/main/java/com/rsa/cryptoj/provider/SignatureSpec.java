/*
 * Public no-argument SignatureSpecBase subclass fixed to HashAlgorithms.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class SignatureSpec extends SignatureSpecBase
{
    public SignatureSpec() {
        super(HashAlgorithms.DEFAULT);
    }
}
