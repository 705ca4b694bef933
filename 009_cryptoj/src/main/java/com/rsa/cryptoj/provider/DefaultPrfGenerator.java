package com.rsa.cryptoj.provider;

/**
 * PRF generator fixed to AlgorithmId2.DEFAULT_ID; behaviour lives in KeyedPrfGenerator.
 */
public class DefaultPrfGenerator extends KeyedPrfGenerator {
	public DefaultPrfGenerator() {
		super(AlgorithmId2.DEFAULT_ID);
	}
}
