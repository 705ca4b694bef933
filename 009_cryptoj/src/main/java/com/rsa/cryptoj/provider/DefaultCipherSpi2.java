/*
 * Supplies CipherSpiBase2 with Algorithms.DEFAULT from a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherSpi2 extends CipherSpiBase2 {
    public DefaultCipherSpi2()
    {
        super(Algorithms.DEFAULT);
    }

}
