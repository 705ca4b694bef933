/*
 * Public no-argument SignatureBase subclass fixed to AlgorithmType.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class SecretKeyKindSpec extends SignatureBase
{
    public SecretKeyKindSpec() {
        super(AlgorithmType.DEFAULT);
    }
}
