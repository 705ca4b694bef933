package com.rsa.cryptoj.provider;

/**
 * PssParametersSpi bound to the default context; it adds no methods.
 */
public class PssParametersSpiImplByCipherConstants
    extends PssParametersSpi {

    
    

    /**
     * Public constructor.
     */
    public PssParametersSpiImplByCipherConstants() {
        super(DefaultRandom.getDefault());
    }
}
