/*
 * Gives InfoEngine a public no-argument constructor that passes AlgorithmInfo.DEFAULT upward.
 */
package com.rsa.cryptoj.provider;

public class InfoEngineImpl extends InfoEngine {
    /**
     * Constructor
     */
    public InfoEngineImpl() {
        super(AlgorithmInfo.DEFAULT);
    }
}
