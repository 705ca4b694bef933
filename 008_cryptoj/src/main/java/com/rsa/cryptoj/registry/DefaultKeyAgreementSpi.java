/*
 * Public key-agreement SPI configured by passing ClassRefs4.DEFAULT to KeyAgreementSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyAgreementSpi extends KeyAgreementSpiBase {

    public DefaultKeyAgreementSpi() {
        super(ClassRefs4.DEFAULT);
    }
}
