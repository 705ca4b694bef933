package com.rsa.cryptoj.provider;

public class SealKatTest extends DefaultSignatureEngine3 {

	/**
	 * Constructor.
	 */
	public SealKatTest() {
		// Uses the default context; no context can be passed in.
		super(DefaultRandom.getDefault());
	}

}
