package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from DesCipherSpec, bound here to the default context.
 */
public class CipherEngine4 extends DesCipherSpec {

    public CipherEngine4() {
        super(DefaultRandom.getDefault());
    }
}
