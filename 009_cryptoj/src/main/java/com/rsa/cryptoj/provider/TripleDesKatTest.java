package com.rsa.cryptoj.provider;

public class TripleDesKatTest extends DesCipherSpec {

	/**
	 * Constructor.
	 */
	public TripleDesKatTest() {
		// Uses the shared Algorithm.CONTEXT; no context can be passed in.
		super(Algorithm.CONTEXT);
	}

}
