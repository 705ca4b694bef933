package com.rsa.cryptoj.provider;

/**
 * PbeWithMd5AndDesCipher bound to CipherConstants.DEFAULT; it adds no methods.
 */
public class PbeMd5DesCipherImpl
extends PbeWithMd5AndDesCipher {

    
    
    /**
     * Public constructor.
     */
    public PbeMd5DesCipherImpl(){
        super(CipherConstants.DEFAULT);
    }
}
