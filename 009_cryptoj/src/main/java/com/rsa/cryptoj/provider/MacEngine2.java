package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from DhParameterSpecs, bound here to AlgorithmInfo.DEFAULT.
 */
public class MacEngine2 extends DhParameterSpecs {

    public MacEngine2() {
        super(AlgorithmInfo.DEFAULT);
    }
}
