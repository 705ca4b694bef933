package com.rsa.cryptoj.provider;

/**
 * DSAKeyEngine bound to AlgorithmType.DEFAULT; it adds no methods.
 */
public class DsaKeyEngine2
    extends DSAKeyEngine {

    /**
     * Public constructor.
     */
    public DsaKeyEngine2() {
        super(AlgorithmType.DEFAULT);
    }
}
