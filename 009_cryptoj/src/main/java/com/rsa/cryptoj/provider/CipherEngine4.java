package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from DesBase, bound here to the default context.
 */
public class CipherEngine4 extends DesBase {

    public CipherEngine4() {
        super(DefaultRandom.getDefault());
    }
}
