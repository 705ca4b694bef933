package com.rsa.cryptoj.provider;

/**
 * DesedeKeyValidator bound to AlgorithmInfo.DEFAULT; it adds no methods.
 */
public class DesedeKeyValidatorImpl 
extends DesedeKeyValidator{
    
    

    /**
     * Public constructor.
     */
    public DesedeKeyValidatorImpl(){
        super(AlgorithmInfo.DEFAULT);
    }
}
