package com.rsa.cryptoj.provider;

public class DefaultSignatureAlgorithm extends DefaultPssSignatureSpi {
	/**
	 * Fixes the DefaultPssSignatureSpi superclass to AlgorithmType2.DEFAULT; takes no arguments.
	 */
	public DefaultSignatureAlgorithm() {
		super(AlgorithmType2.DEFAULT);
	}
}
