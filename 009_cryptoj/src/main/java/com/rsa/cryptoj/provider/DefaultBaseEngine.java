package com.rsa.cryptoj.provider;

/**
 * {@link BaseEngine} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultBaseEngine extends BaseEngine {

	public DefaultBaseEngine() {
		// The no-argument form always passes AlgorithmId2.DEFAULT.
		super(AlgorithmId2.DEFAULT);
	}
}
