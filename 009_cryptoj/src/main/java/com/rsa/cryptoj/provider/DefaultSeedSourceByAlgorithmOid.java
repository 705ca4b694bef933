package com.rsa.cryptoj.provider;

public class DefaultSeedSourceByAlgorithmOid extends BaseSeedSource {
	/**
	 * This no-argument constructor always binds the base to AlgorithmOid.DEFAULT.
	 */
	public DefaultSeedSourceByAlgorithmOid() {
		super(AlgorithmOid.DEFAULT);
	}
}
