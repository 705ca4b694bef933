package com.rsa.cryptoj.provider;

/**
 * Seed source fixed to DefaultRandom.getDefault(); behaviour lives in BaseSeedSource.
 */
public class DefaultSeedSourceByAlgorithmId2 extends BaseSeedSource {
	public DefaultSeedSourceByAlgorithmId2() {
		super(DefaultRandom.getDefault());
	}
}
