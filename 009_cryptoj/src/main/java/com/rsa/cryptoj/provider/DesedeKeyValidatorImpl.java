package com.rsa.cryptoj.provider;

/**
 * DesedeKeyValidator bound to the default context (DefaultRandom.getDefault()); it adds no methods.
 */
public class DesedeKeyValidatorImpl 
extends DesedeKeyValidator{
    
    

    /**
     * Public constructor.
     */
    public DesedeKeyValidatorImpl(){
        super(DefaultRandom.getDefault());
    }
}
