/*
 * Gives KeyEngine a public no-argument constructor that passes DefaultRandom.getDefault() upward.
 */
package com.rsa.cryptoj.provider;

public class KeyEngineImpl extends KeyEngine{
	/***
	 * Constructor
	 */
	public KeyEngineImpl(){
		super(DefaultRandom.getDefault());
	}
}
