package com.rsa.cryptoj.provider;

public class HmacSha256KeyGenerator extends DsaKeySpecs {
    public HmacSha256KeyGenerator() 
    {
        // Binds the inherited behaviour to the default context.
        super(DefaultRandom.getDefault());
    }

}
