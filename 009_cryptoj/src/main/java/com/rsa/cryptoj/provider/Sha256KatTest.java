package com.rsa.cryptoj.provider;

public class Sha256KatTest extends DefaultSigner {

	/**
	 * Constructor.
	 */
	public Sha256KatTest() {
		// Uses the shared the default context; no context can be passed in.
		super(DefaultRandom.getDefault());
	}

}
