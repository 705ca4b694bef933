package com.rsa.cryptoj.provider;

public class DefaultSchemeImpl extends DefaultSchemeA {
	/**
	 * This no-argument constructor always binds the base to the default context.
	 */
	public DefaultSchemeImpl() {
		super(DefaultRandom.getDefault());
	}
}
