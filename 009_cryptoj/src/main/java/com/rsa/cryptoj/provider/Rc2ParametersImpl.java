package com.rsa.cryptoj.provider;

/**
 * RC2AlgorithmParameters bound to the default context; it adds no methods.
 */
public class Rc2ParametersImpl
extends RC2AlgorithmParameters {

    
    
    /**
     * Public constructor.
     */
    public Rc2ParametersImpl(){
        super(DefaultRandom.getDefault());
    }
}
