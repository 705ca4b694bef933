package com.rsa.cryptoj.provider;

/**
 * Seed source fixed to AlgorithmId2.DEFAULT_ID; behaviour lives in BaseSeedSource.
 */
public class DefaultSeedSourceByAlgorithmId2 extends BaseSeedSource {
	public DefaultSeedSourceByAlgorithmId2() {
		super(AlgorithmId2.DEFAULT_ID);
	}
}
