package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from PssParametersSpi with AlgorithmOid.DEFAULT.
 */
public class RandomEngine extends PssParametersSpi {
    public RandomEngine() {
        super( AlgorithmOid.DEFAULT );
    }
}
