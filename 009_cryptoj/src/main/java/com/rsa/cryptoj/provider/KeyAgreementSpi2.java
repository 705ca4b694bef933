package com.rsa.cryptoj.provider;

public class KeyAgreementSpi2 extends DsaParameterEncoder {
	/**
	 * Public no-argument constructor bound to the default context.
	 */
	public KeyAgreementSpi2() {
		super(DefaultRandom.getDefault());
	}
}
