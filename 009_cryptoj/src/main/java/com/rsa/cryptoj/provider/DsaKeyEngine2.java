package com.rsa.cryptoj.provider;

/**
 * DSAKeyEngine bound to the default context; it adds no methods.
 */
public class DsaKeyEngine2
    extends DSAKeyEngine {

    /**
     * Public constructor.
     */
    public DsaKeyEngine2() {
        super(DefaultRandom.getDefault());
    }
}
