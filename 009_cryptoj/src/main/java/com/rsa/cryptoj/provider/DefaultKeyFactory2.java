package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kO;

public class DefaultKeyFactory2 extends kO
{

    /**
     * Fixes the base class to the default context, with no further configuration.
     */
    public DefaultKeyFactory2()
    {
        super(DefaultRandom.getDefault());
    }
}
