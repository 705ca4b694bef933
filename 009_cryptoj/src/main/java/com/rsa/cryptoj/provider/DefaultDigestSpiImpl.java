package com.rsa.cryptoj.provider;

public class DefaultDigestSpiImpl extends DefaultDigestSpi {
	/**
	 * This no-argument constructor always binds the base to HashAlgorithms.DEFAULT.
	 */
	public DefaultDigestSpiImpl() {
		super(HashAlgorithms.DEFAULT);
	}
}
