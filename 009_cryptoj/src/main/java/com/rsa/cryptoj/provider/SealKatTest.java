package com.rsa.cryptoj.provider;

public class SealKatTest extends DefaultSignatureEngine3 {

	/**
	 * Constructor.
	 */
	public SealKatTest() {
		// Uses the shared AlgorithmOid.CONTEXT; no context can be passed in.
		super(AlgorithmOid.CONTEXT);
	}

}
