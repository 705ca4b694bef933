package com.rsa.cryptoj.provider;

/**
 * {@link ECAESCipher} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultECAESCipherByAlgorithmId2 extends ECAESCipher {

	public DefaultECAESCipherByAlgorithmId2() {
		// The no-argument form always passes the default context (DefaultRandom.getDefault()).
		super(DefaultRandom.getDefault());
	}
}
