/*
 * Public key-generator SPI configured by passing ClassLiterals.DEFAULT to KeyGenSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyGenSpi extends KeyGenSpiBase {

    public DefaultKeyGenSpi() {
        super(ClassLiterals.DEFAULT);
    }
}
