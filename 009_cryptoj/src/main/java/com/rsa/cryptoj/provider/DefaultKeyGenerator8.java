package com.rsa.cryptoj.provider;

/**
 * Key pair generator bound to the default context; ECKeyPairGenerator3 supplies everything.
 */
public class DefaultKeyGenerator8 extends ECKeyPairGenerator3 {

    public DefaultKeyGenerator8()
    {
        super(DefaultRandom.getDefault());
    }
}
