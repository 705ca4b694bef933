package com.rsa.cryptoj.provider;

public class Sha256KatTest extends DefaultSigner {

	/**
	 * Constructor.
	 */
	public Sha256KatTest() {
		// Uses the shared Algorithm.CONTEXT; no context can be passed in.
		super(Algorithm.CONTEXT);
	}

}
