package com.rsa.cryptoj.provider;

/**
 * DefaultRandomEngine bound to CipherConstants.DEFAULT; it adds no methods.
 */
public class DefaultRandomImpl
extends DefaultRandomEngine {

    

    /**
     * Public constructor.
     */
    public DefaultRandomImpl(){
        super(CipherConstants.DEFAULT);
    }
}
