package com.rsa.cryptoj.provider;

/**
 * PSS parameters configured with the default context; behaviour lives in PssParametersSpi.
 */
public class PssParamsDefault extends PssParametersSpi {
	public PssParamsDefault() {
		super(DefaultRandom.getDefault());
	}
}
