package com.rsa.cryptoj.provider;

public class HashKatTest extends DefaultKeyPairGenerator3 {

	/**
	 * Constructor.
	 */
	public HashKatTest() {
		// Uses the default context (DefaultRandom.getDefault()); no context can be passed in.
		super(DefaultRandom.getDefault());
	}

}
