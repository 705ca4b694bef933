package com.rsa.cryptoj.provider;

public class Sha224Default
    extends Sha224Base
{
    public Sha224Default ()
    {
        // Binds this SHA-224 to the default context.
        super(DefaultRandom.getDefault());
    }
}
