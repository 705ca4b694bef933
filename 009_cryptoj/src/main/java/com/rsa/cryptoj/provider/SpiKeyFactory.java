package com.rsa.cryptoj.provider;

public class SpiKeyFactory extends CryptoJDefaultEngine {
	/**
	 * Public no-argument constructor bound to the default context.
	 */
	public SpiKeyFactory() {
		super(DefaultRandom.getDefault());
	}
}
