package com.rsa.cryptoj.provider;

/**
 * {@link ECAESCipher} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultECAESCipher extends ECAESCipher {

	public DefaultECAESCipher() {
		// The no-argument form always passes AlgorithmId2.DEFAULT.
		super(AlgorithmId2.DEFAULT);
	}
}
