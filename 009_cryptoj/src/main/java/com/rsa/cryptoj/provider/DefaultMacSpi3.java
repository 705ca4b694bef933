package com.rsa.cryptoj.provider;

/**
 * PRF key generator set up with the default algorithm identifier.
 */
public class DefaultMacSpi3 extends PRFKeyGenerator512 {

    public DefaultMacSpi3() {
        // This only selects the default context, and all PRF behaviour is inherited.
        super(DefaultRandom.getDefault());
    }


}
