package com.rsa.cryptoj.provider;

/**
 * Binds ParameterGeneratorBase to the default context and adds no behaviour.
 */
public class DefaultParameterGenerator extends ParameterGeneratorBase {

    public DefaultParameterGenerator() {
        super(DefaultRandom.getDefault());
    }
}
