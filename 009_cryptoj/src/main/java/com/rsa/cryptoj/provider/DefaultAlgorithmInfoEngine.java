/*
 * An AlgorithmInfoEngineBase bound to AlgorithmInfo.DEFAULT, for no-argument construction.
 */
package com.rsa.cryptoj.provider;

public class DefaultAlgorithmInfoEngine extends AlgorithmInfoEngineBase {
    public DefaultAlgorithmInfoEngine() {
        super(AlgorithmInfo.DEFAULT);
    }
}
