package com.rsa.cryptoj.provider;

public class DefaultSeedSourceByAlgorithmOid extends BaseSeedSource {
	/**
	 * This no-argument constructor always binds the base to DefaultRandom.getDefault().
	 */
	public DefaultSeedSourceByAlgorithmOid() {
		super(DefaultRandom.getDefault());
	}
}
