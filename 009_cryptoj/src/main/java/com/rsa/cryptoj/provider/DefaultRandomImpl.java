package com.rsa.cryptoj.provider;

/**
 * DefaultRandomEngine bound to the default context (DefaultRandom.getDefault()); it adds no methods.
 */
public class DefaultRandomImpl
extends DefaultRandomEngine {

    

    /**
     * Public constructor.
     */
    public DefaultRandomImpl(){
        super(DefaultRandom.getDefault());
    }
}
