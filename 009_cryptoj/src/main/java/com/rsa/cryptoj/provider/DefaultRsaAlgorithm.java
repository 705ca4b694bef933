package com.rsa.cryptoj.provider;

public class DefaultRsaAlgorithm extends EcKeyEngine {
	/**
	 * Fixes the EcKeyEngine superclass to Algorithms.DEFAULT; takes no arguments.
	 */
	public DefaultRsaAlgorithm() {
		super(Algorithms.DEFAULT);
	}
}
