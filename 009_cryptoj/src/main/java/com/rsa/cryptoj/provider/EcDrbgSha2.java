package com.rsa.cryptoj.provider;

/**
 * This class only passes Algorithm.DEFAULT to BaseKeySource.
 */
public class EcDrbgSha2 extends BaseKeySource {

	/**
	 * Constructor.
	 */
	public EcDrbgSha2() {
		super(Algorithm.DEFAULT);
	}
}
