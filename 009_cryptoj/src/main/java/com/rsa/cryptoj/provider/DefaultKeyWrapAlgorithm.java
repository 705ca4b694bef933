package com.rsa.cryptoj.provider;

public class DefaultKeyWrapAlgorithm extends PssParametersSpi {
	/**
	 * Fixes the PssParametersSpi superclass to the default context; takes no arguments.
	 */
	public DefaultKeyWrapAlgorithm() {
		super(DefaultRandom.getDefault());
	}
}
