package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from ParameterGeneratorBase, bound to the default context.
 */
public class ParameterGenerator2 extends ParameterGeneratorBase {

    public ParameterGenerator2() {
        super(DefaultRandom.getDefault());
    }
}
