package com.rsa.cryptoj.provider;

public class DefaultRsaAlgorithm extends EcKeyEngine {
	/**
	 * Fixes the EcKeyEngine superclass to the default context; takes no arguments.
	 */
	public DefaultRsaAlgorithm() {
		super(DefaultRandom.getDefault());
	}
}
