package com.rsa.cryptoj.provider;

/**
 * PssParametersSpi bound to CipherConstants.DEFAULT; it adds no methods.
 */
public class PssParametersSpiImplByCipherConstants
    extends PssParametersSpi {

    
    

    /**
     * Public constructor.
     */
    public PssParametersSpiImplByCipherConstants() {
        super(CipherConstants.DEFAULT);
    }
}
