/*
 * Public MAC SPI configured by passing ClassRefs3.DEFAULT to MacSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultMacSpi extends MacSpiBase {

    public DefaultMacSpi() {
        super(ClassRefs3.DEFAULT);
    }
}
