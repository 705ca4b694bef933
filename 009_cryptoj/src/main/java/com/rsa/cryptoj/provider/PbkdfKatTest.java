/*
 * Passes AlgorithmInfo.CONTEXT to Sha3Base and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class PbkdfKatTest extends Sha3Base {

	/**
	 * Constructor.
	 * 
	 */
	public PbkdfKatTest() {
		super(AlgorithmInfo.CONTEXT);
	}

}
