package com.rsa.cryptoj.provider;

/**
 * {@link BaseKeySource} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultBaseKeySource extends BaseKeySource {

	public DefaultBaseKeySource() {
		// The no-argument form always passes AlgorithmId2.DEFAULT.
		super(AlgorithmId2.DEFAULT);
	}
}
