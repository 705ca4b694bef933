/*
 * Gives DSAEngine a public no-argument constructor that passes DefaultRandom.getDefault() upward.
 */
package com.rsa.cryptoj.provider;

public class DSAEngineImpl extends DSAEngine {
    /**
     *  Constructor
     */
    public DSAEngineImpl() {
    		super(DefaultRandom.getDefault());
    		}
}
