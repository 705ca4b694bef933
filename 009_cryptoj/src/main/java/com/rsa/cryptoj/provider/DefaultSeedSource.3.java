package com.rsa.cryptoj.provider;

public class DefaultSeedSource extends BaseSeedSource {
	/**
	 * This no-argument constructor always binds the base to AlgorithmOid.DEFAULT.
	 */
	public DefaultSeedSource() {
		super(AlgorithmOid.DEFAULT);
	}
}
