/*
 * An AlgorithmParameterEngine fixed to Algorithms.DEFAULT, adding no behavior.
 */
package com.rsa.cryptoj.provider;

public class DefaultParameterEngine extends AlgorithmParameterEngine {
    public DefaultParameterEngine() {
        super(Algorithms.DEFAULT);
    }
}
