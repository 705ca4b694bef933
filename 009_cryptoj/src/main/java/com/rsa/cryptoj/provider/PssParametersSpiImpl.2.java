package com.rsa.cryptoj.provider;

/**
 * PssParametersSpi bound to CipherConstants.DEFAULT; it adds no methods.
 */
public class PssParametersSpiImpl
    extends PssParametersSpi {

    
    

    /**
     * Public constructor.
     */
    public PssParametersSpiImpl() {
        super(CipherConstants.DEFAULT);
    }
}
