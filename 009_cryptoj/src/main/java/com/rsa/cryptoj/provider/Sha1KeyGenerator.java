package com.rsa.cryptoj.provider;

public class Sha1KeyGenerator extends DesedeKeyValidator {
    public Sha1KeyGenerator() 
    {
        // Binds the inherited behaviour to the default context (DefaultRandom.getDefault()).
        super(DefaultRandom.getDefault());
    }
}
