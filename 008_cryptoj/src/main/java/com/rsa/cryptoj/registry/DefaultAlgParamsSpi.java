/*
 * Public algorithm-parameters SPI configured by passing ClassRefs4.DEFAULT to AlgParamsSpiBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultAlgParamsSpi extends AlgParamsSpiBase {

    public DefaultAlgParamsSpi() {
        super(ClassRefs4.DEFAULT);
    }
}
