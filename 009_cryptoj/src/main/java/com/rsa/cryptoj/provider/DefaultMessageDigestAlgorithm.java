package com.rsa.cryptoj.provider;

public class DefaultMessageDigestAlgorithm extends Sha512Engine2 {
	/**
	 * Fixes the Sha512Engine2 superclass to the default context; takes no arguments.
	 */
	public DefaultMessageDigestAlgorithm() {
		super(DefaultRandom.getDefault());
	}
}
