package com.rsa.cryptoj.provider;

public class Sha1KatTest extends DefaultDhKeyPairGenerator  {
	
	/**
	 * Constructor.
	 */
	public Sha1KatTest() {
		// Uses the default context; no context can be passed in.
		super(DefaultRandom.getDefault());
	}

}
