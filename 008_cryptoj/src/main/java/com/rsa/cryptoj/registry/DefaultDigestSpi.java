/*
 * Public digest SPI configured by passing ClassRefs3.DEFAULT to DigestSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultDigestSpi extends DigestSpiBase {

    public DefaultDigestSpi() {
        super(ClassRefs3.DEFAULT);
    }
}
