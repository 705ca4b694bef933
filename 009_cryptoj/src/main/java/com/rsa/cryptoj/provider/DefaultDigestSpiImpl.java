package com.rsa.cryptoj.provider;

public class DefaultDigestSpiImpl extends DefaultDigestSpi {
	/**
	 * This no-argument constructor always binds the base to the default context.
	 */
	public DefaultDigestSpiImpl() {
		super(DefaultRandom.getDefault());
	}
}
