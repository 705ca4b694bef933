package com.rsa.cryptoj.provider;

/**
 * {@link AlgorithmParamsBase} with the default algorithm identifier and a
 * public no-argument constructor.
 */
public class DefaultAlgorithmParams extends AlgorithmParamsBase {

	public DefaultAlgorithmParams() {
		// The no-argument form always passes AlgorithmId2.DEFAULT.
		super(AlgorithmId2.DEFAULT);
	}
}
