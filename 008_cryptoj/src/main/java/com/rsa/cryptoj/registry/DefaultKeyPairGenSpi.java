/*
 * Public key-pair-generator SPI configured by passing ClassRefs3.DEFAULT to KeyPairGenSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyPairGenSpi extends KeyPairGenSpiBase {

    public DefaultKeyPairGenSpi() {
        super(ClassRefs3.DEFAULT);
    }
}
