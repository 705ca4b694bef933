package com.rsa.cryptoj.provider;

public class Sha1KatTest extends DefaultDhKeyPairGenerator  {
	
	/**
	 * Constructor.
	 */
	public Sha1KatTest() {
		// Uses the shared AlgorithmId2.CONTEXT; no context can be passed in.
		super(AlgorithmId2.CONTEXT);
	}

}
