package com.rsa.cryptoj.registry;

/**
 * Key factory SPI whose behaviour comes from KeyFactorySpiBase with ClassRefs.DEFAULT.
 */
public class DefaultKeyFactorySpi extends KeyFactorySpiBase {

    public DefaultKeyFactorySpi() {
        super(ClassRefs.DEFAULT);
    }
}
