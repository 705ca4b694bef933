package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from PssParametersSpi with the default context.
 */
public class RandomEngine extends PssParametersSpi {
    public RandomEngine() {
        super(DefaultRandom.getDefault());
    }
}
