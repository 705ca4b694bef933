package com.rsa.cryptoj.provider;

/**
 * This class only passes the default context to BaseKeySource.
 */
public class EcDrbgSha2 extends BaseKeySource {

	/**
	 * Constructor.
	 */
	public EcDrbgSha2() {
		super(DefaultRandom.getDefault());
	}
}
