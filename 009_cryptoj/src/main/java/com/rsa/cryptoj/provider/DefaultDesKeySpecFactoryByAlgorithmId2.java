package com.rsa.cryptoj.provider;

/**
 * {@link DesKeySpecFactory} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultDesKeySpecFactoryByAlgorithmId2 extends DesKeySpecFactory {

	public DefaultDesKeySpecFactoryByAlgorithmId2() {
		// The no-argument form always passes the default context.
		super(DefaultRandom.getDefault());
	}
}
