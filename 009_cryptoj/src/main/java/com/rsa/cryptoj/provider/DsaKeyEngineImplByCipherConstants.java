package com.rsa.cryptoj.provider;

/**
 * DSAKeyEngine bound to CipherConstants.DEFAULT; it adds no methods.
 */
public class DsaKeyEngineImplByCipherConstants
    extends DSAKeyEngine {

    
    

    /**
     * Public constructor.
     */
    public DsaKeyEngineImplByCipherConstants() {
        super(CipherConstants.DEFAULT);
    }
}
