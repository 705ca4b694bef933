package com.rsa.cryptoj.provider;

/**
 * DSAKeyEngine bound to CipherConstants.DEFAULT; it adds no methods.
 */
public class DsaKeyEngineImpl
    extends DSAKeyEngine {

    
    

    /**
     * Public constructor.
     */
    public DsaKeyEngineImpl() {
        super(CipherConstants.DEFAULT);
    }
}
