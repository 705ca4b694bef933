package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from DhParameterSpecs, bound here to the default context.
 */
public class MacEngine2 extends DhParameterSpecs {

    public MacEngine2() {
        super(DefaultRandom.getDefault());
    }
}
