package com.rsa.cryptoj.provider;

public class DefaultSignatureAlgorithm extends DefaultPssSignatureSpi {
	/**
	 * Fixes the DefaultPssSignatureSpi superclass to the default context; takes no arguments.
	 */
	public DefaultSignatureAlgorithm() {
		super(DefaultRandom.getDefault());
	}
}
