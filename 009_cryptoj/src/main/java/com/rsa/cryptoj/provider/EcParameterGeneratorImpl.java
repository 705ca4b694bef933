/*
 * Gives EcParameterGenerator a public no-argument constructor that passes
 * DefaultRandom.getDefault() upward.
 */
package com.rsa.cryptoj.provider;

public class EcParameterGeneratorImpl extends EcParameterGenerator {
	/**
	 * Constructor.
	 */
	public EcParameterGeneratorImpl() {
		super(DefaultRandom.getDefault());
	}
}
