package com.rsa.cryptoj.provider;

public class MacSpi2 extends EcParameterGenerator {
	/**
	 * Public no-argument constructor bound to CipherConstants.DEFAULT.
	 */
	public MacSpi2() {
		super(CipherConstants.DEFAULT);
	}
}
