package com.rsa.cryptoj.provider;

/**
 * PRF key generator set up with the default algorithm identifier.
 */
public class DefaultMacSpi3 extends PRFKeyGenerator512 {

    public DefaultMacSpi3() {
        // This only selects AlgorithmId2.DEFAULT, and all PRF behaviour is inherited.
        super(AlgorithmId2.DEFAULT);
    }


}
