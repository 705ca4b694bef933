package com.rsa.cryptoj.provider;

public class DefaultMacAlgorithm extends RandomSignature {
	/**
	 * Fixes the RandomSignature superclass to the default context; takes no arguments.
	 */
	public DefaultMacAlgorithm() {
		super(DefaultRandom.getDefault());
	}
}
