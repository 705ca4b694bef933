package com.rsa.cryptoj.provider;

public class DefaultDSAKeyEngine extends DSAKeyEngine {
	/**
	 * This no-argument constructor always binds the base to the default context.
	 */
	public DefaultDSAKeyEngine() {
		super(DefaultRandom.getDefault());
	}
}
