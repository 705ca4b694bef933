/*
 * Digest engine whose public no-argument constructor fixes DigestEngineBase to
 * AlgorithmOid.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class DigestEngine5 extends DigestEngineBase
{
    public DigestEngine5() {
        super(AlgorithmOid.DEFAULT);
    }
}
