/*
 * Public no-argument Sha3Base subclass fixed to AlgorithmType2.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class WrapperSpec extends Sha3Base
{
    public WrapperSpec() {
        super(AlgorithmType2.DEFAULT);
    }
}
