package com.rsa.cryptoj.provider;

public class TripleDesKatTest extends DesCipherSpec {

	/**
	 * Constructor.
	 */
	public TripleDesKatTest() {
		// Uses the default context (DefaultRandom.getDefault()); no context can be passed in.
		super(DefaultRandom.getDefault());
	}

}
