/*
 * Gives PssParametersSpi a public no-argument constructor that passes DefaultRandom.getDefault()
 * upward.
 */
package com.rsa.cryptoj.provider;

public class PssParametersSpiImpl extends PssParametersSpi {
	/**
	 * Constructor
	 */
	public PssParametersSpiImpl() {
		super(DefaultRandom.getDefault());
	}
}
