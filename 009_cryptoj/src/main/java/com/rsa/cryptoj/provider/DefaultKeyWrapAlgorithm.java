package com.rsa.cryptoj.provider;

public class DefaultKeyWrapAlgorithm extends PssParametersSpi {
	/**
	 * Fixes the PssParametersSpi superclass to AlgorithmType2.DEFAULT; takes no arguments.
	 */
	public DefaultKeyWrapAlgorithm() {
		super(AlgorithmType2.DEFAULT);
	}
}
