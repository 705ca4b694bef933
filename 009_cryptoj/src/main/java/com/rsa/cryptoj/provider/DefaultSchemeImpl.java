package com.rsa.cryptoj.provider;

public class DefaultSchemeImpl extends DefaultSchemeA {
	/**
	 * This no-argument constructor always binds the base to AlgorithmId2.DEFAULT.
	 */
	public DefaultSchemeImpl() {
		super(AlgorithmId2.DEFAULT);
	}
}
