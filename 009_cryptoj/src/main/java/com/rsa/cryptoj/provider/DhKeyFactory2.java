package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from DefaultKeyedEngine, bound to Algorithm.DEFAULT.
 */
public class DhKeyFactory2 extends DefaultKeyedEngine {

    public DhKeyFactory2() {
        super(Algorithm.DEFAULT);
    }
}
