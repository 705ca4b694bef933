/*
 * Gives DhParameterSpecs a public no-argument constructor that passes DefaultRandom.getDefault()
 * upward.
 */
package com.rsa.cryptoj.provider;

public class DhParameterSpecsImpl extends DhParameterSpecs {
	/**
	 * Constructor
	 */
	public DhParameterSpecsImpl() {
		super(DefaultRandom.getDefault());
	}
}
