package com.rsa.cryptoj.provider;

public class DesedeKatTest extends DesedeKeyValidator {

	/**
	 * Constructor.
	 */
	public DesedeKatTest() {
		// Uses the shared AlgorithmId2.CONTEXT; no context can be passed in.
		super(AlgorithmId2.CONTEXT);
	}

}
