package com.rsa.cryptoj.provider;

/**
 * {@link DesKeySpecFactory} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultDesKeySpecFactory extends DesKeySpecFactory {

	public DefaultDesKeySpecFactory() {
		// The no-argument form always passes AlgorithmId2.DEFAULT.
		super(AlgorithmId2.DEFAULT);
	}
}
