package com.rsa.cryptoj.provider;

/**
 * DSAKeyEngine bound to the default context; it adds no methods.
 */
public class DsaKeyEngineImplByCipherConstants
    extends DSAKeyEngine {

    
    

    /**
     * Public constructor.
     */
    public DsaKeyEngineImplByCipherConstants() {
        super(DefaultRandom.getDefault());
    }
}
