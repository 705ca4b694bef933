/*
 * Public signature SPI configured by passing ClassRefs2.DEFAULT to SignatureSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultSignatureSpi extends SignatureSpiBase {

    public DefaultSignatureSpi() {
        super(ClassRefs2.DEFAULT);
    }
}
