package com.rsa.cryptoj.provider;

public class MacSpi2 extends EcParameterGenerator {
	/**
	 * Public no-argument constructor bound to the default context.
	 */
	public MacSpi2() {
		super(DefaultRandom.getDefault());
	}
}
