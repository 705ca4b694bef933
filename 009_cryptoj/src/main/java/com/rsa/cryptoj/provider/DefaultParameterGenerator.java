package com.rsa.cryptoj.provider;

/**
 * Binds ParameterGeneratorBase to EngineKind.DEFAULT and adds no behaviour.
 */
public class DefaultParameterGenerator extends ParameterGeneratorBase {

    public DefaultParameterGenerator() {
        super(EngineKind.DEFAULT);
    }
}
