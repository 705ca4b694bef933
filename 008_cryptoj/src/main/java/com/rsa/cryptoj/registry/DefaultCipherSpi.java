/*
 * Public cipher SPI configured by passing ClassRefs3.DEFAULT to CipherSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultCipherSpi extends CipherSpiBase {

    public DefaultCipherSpi() {
        super(ClassRefs3.DEFAULT);
    }
}
