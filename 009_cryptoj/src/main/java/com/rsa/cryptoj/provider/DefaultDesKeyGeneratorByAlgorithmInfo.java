package com.rsa.cryptoj.provider;

/**
 * {@link DesKeyGenerator2} with the default algorithm information and a public
 * no-argument constructor.
 */
public class DefaultDesKeyGeneratorByAlgorithmInfo extends DesKeyGenerator2 {

	/**
	 * The no-argument form always passes the default context.
	 */
	public DefaultDesKeyGeneratorByAlgorithmInfo() {
		super(DefaultRandom.getDefault());
	}
}
