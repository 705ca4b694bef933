package com.rsa.cryptoj.provider;

/**
 * PbeWithMd5AndDesCipher bound to the default context; it adds no methods.
 */
public class PbeMd5DesCipherImpl
extends PbeWithMd5AndDesCipher {

    
    
    /**
     * Public constructor.
     */
    public PbeMd5DesCipherImpl(){
        super(DefaultRandom.getDefault());
    }
}
