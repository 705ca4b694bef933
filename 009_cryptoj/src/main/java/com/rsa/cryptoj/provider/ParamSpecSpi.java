/*
 * Public no-argument ParamSpecBase subclass fixed to AlgorithmType2.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class ParamSpecSpi extends ParamSpecBase
{
    public ParamSpecSpi() {
        super(AlgorithmType2.DEFAULT);
    }
}
