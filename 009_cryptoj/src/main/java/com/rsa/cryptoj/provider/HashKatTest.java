package com.rsa.cryptoj.provider;

public class HashKatTest extends DefaultKeyPairGenerator3 {

	/**
	 * Constructor.
	 */
	public HashKatTest() {
		// Uses the shared AlgorithmInfo.CONTEXT; no context can be passed in.
		super(AlgorithmInfo.CONTEXT);
	}

}
