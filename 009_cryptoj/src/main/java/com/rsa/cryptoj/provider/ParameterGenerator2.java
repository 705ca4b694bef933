package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from ParameterGeneratorBase, bound to AlgorithmId2.DEFAULT.
 */
public class ParameterGenerator2 extends ParameterGeneratorBase {

    public ParameterGenerator2() {
        super(AlgorithmId2.DEFAULT);
    }
}
