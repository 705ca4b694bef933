package com.rsa.cryptoj.provider;

/**
 * Seed source fixed to AlgorithmId2.DEFAULT_ID; behaviour lives in BaseSeedSource.
 */
public class DefaultSeedSource extends BaseSeedSource {
	public DefaultSeedSource() {
		super(AlgorithmId2.DEFAULT_ID);
	}
}
