package com.rsa.cryptoj.provider;

public class DefaultDSAKeyEngine extends DSAKeyEngine {
	/**
	 * This no-argument constructor always binds the base to AlgorithmId2.DEFAULT.
	 */
	public DefaultDSAKeyEngine() {
		super(AlgorithmId2.DEFAULT);
	}
}
