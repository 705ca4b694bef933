package com.rsa.cryptoj.provider;

/**
 * PbeParametersImpl bound to CipherConstants.DEFAULT; it adds no methods.
 */
public class PbeParametersImpl2
extends PbeParametersImpl {

    
    
    /**
     * Public constructor.
     */
    public PbeParametersImpl2(){
        super(CipherConstants.DEFAULT);
    }
}
