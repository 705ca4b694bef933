/*
 * An AlgorithmBoundEngine fixed to Algorithms.DEFAULT, adding no behavior.
 */
package com.rsa.cryptoj.provider;

public class TertiaryEngineSpec extends AlgorithmBoundEngine {
    public TertiaryEngineSpec() {
        super(Algorithms.DEFAULT);
    }
}
