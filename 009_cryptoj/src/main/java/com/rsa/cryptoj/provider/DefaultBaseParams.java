package com.rsa.cryptoj.provider;

/**
 * {@link BaseParams} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultBaseParams extends BaseParams {

	public DefaultBaseParams() {
		// The no-argument form always passes AlgorithmId2.DEFAULT.
		super(AlgorithmId2.DEFAULT);
	}
}
