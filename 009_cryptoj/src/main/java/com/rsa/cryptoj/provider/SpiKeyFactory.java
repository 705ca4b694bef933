package com.rsa.cryptoj.provider;

public class SpiKeyFactory extends CryptoJDefaultEngine {
	/**
	 * Public no-argument constructor bound to AlgorithmType2.DEFAULT.
	 */
	public SpiKeyFactory() {
		super (AlgorithmType2.DEFAULT);
	}
}
