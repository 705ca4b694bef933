package com.rsa.cryptoj.provider;

public class DesedeKatTest extends DesedeKeyValidator {

	/**
	 * Constructor.
	 */
	public DesedeKatTest() {
		// Uses the default context (DefaultRandom.getDefault()); no context can be passed in.
		super(DefaultRandom.getDefault());
	}

}
