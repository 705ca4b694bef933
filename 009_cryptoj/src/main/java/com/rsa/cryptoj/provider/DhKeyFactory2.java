package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from DefaultKeyedEngine, bound to the default context.
 */
public class DhKeyFactory2 extends DefaultKeyedEngine {

    public DhKeyFactory2() {
        super(DefaultRandom.getDefault());
    }
}
