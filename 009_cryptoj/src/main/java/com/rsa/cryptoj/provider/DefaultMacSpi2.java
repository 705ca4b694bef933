package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kO;

public class DefaultMacSpi2 extends kO
{
    public DefaultMacSpi2()
    {
        // Binds kO to the default context and overrides nothing.
        super(DefaultRandom.getDefault());
    }

}
