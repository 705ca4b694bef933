package com.rsa.cryptoj.provider;

public class KeyAgreementSpi2 extends DsaParameterEncoder {
	/**
	 * Public no-argument constructor bound to AlgorithmType2.DEFAULT.
	 */
	public KeyAgreementSpi2() {
		super(AlgorithmType2.DEFAULT);
	}
}
