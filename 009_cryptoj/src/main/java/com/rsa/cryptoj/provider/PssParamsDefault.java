package com.rsa.cryptoj.provider;

/**
 * PSS parameters configured with AlgorithmInfo.DEFAULT_INFO; behaviour lives in PssParametersSpi.
 */
public class PssParamsDefault extends PssParametersSpi {
	public PssParamsDefault() {
		super(AlgorithmInfo.DEFAULT_INFO);
	}
}
