/*
 * Gives the parameters base AlgorithmType2.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultAlgorithmParamsSpi extends AlgorithmParamsBase {

    public DefaultAlgorithmParamsSpi()
    {
        super(AlgorithmType2.DEFAULT);
    }
}
