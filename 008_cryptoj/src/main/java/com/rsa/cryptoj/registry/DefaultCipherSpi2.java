/*
 * Binds the cipher SPI base to ClassRefs3.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultCipherSpi2 extends AbstractCipherSpi {
    public DefaultCipherSpi2() { super(ClassRefs3.ENGINE); }
}
