package com.rsa.cryptoj.provider;

/**
 * PbeParametersImpl bound to the default context; it adds no methods.
 */
public class PbeParametersImpl2
extends PbeParametersImpl {

    
    
    /**
     * Public constructor.
     */
    public PbeParametersImpl2(){
        super(DefaultRandom.getDefault());
    }
}
