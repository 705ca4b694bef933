package com.rsa.cryptoj.provider;

/**
 * PRF generator fixed to the default context; behaviour lives in KeyedPrfGenerator.
 */
public class DefaultPrfGenerator extends KeyedPrfGenerator {
	public DefaultPrfGenerator() {
		super(DefaultRandom.getDefault());
	}
}
