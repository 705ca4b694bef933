package com.rsa.cryptoj.provider;

/**
 * Fixes the inherited engine to the the default context (DefaultRandom.getDefault()) setting.
 */
public class DigestEngine2 extends DefaultRandomEngine2 {
    public DigestEngine2() {
        super(DefaultRandom.getDefault());
    }
}
